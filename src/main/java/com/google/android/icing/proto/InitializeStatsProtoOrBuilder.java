/*
 * Read-only view shared by InitializeStatsProto and its builder. Each optional field has a
 * has-method for presence and a getter for its value, covering millisecond latencies, document,
 * schema-type and indexed-document counts, several RecoveryCause values, a DocumentStoreDataStatus
 * and a nested StatusProto. The getters return primitives and enums rather than nullable values,
 * so check the has-method before treating a value as set.
 */
package com.google.android.icing.proto;

public interface InitializeStatsProtoOrBuilder extends
        com.google.android.icing.protobuf.MessageLiteOrBuilder {

    boolean hasLatencyMs();
    int getLatencyMs();

    boolean hasDocumentStoreLatencyMs();
    int getDocumentStoreLatencyMs();

    /**
     * The same RecoveryCause enum serves the document store, schema store, index and overall cause
     * fields.
     */
    boolean hasDocumentStoreRecoveryCause();
    InitializeStatsProto.RecoveryCause getDocumentStoreRecoveryCause();

    boolean hasIndexRestorationLatencyMs();
    int getIndexRestorationLatencyMs();

    boolean hasNumDocuments();
    int getNumDocuments();

    boolean hasIndexRestorationCause();
    InitializeStatsProto.RecoveryCause getIndexRestorationCause();

    boolean hasSchemaStoreLatencyMs();
    int getSchemaStoreLatencyMs();

    boolean hasNumSchemaTypes();
    int getNumSchemaTypes();

    boolean hasSchemaStoreRecoveryCause();
    InitializeStatsProto.RecoveryCause getSchemaStoreRecoveryCause();

    boolean hasDocumentStoreDataStatus();
    InitializeStatsProto.DocumentStoreDataStatus getDocumentStoreDataStatus();

    boolean hasLastRecoveryCause();
    InitializeStatsProto.RecoveryCause getLastRecoveryCause();

    boolean hasRecoveryCause();
    InitializeStatsProto.RecoveryCause getRecoveryCause();

    boolean hasNumIndexedDocuments();
    int getNumIndexedDocuments();

    boolean hasIndexRecoveryCause();
    InitializeStatsProto.RecoveryCause getIndexRecoveryCause();

    boolean hasIndexRecoveryLatencyMs();
    int getIndexRecoveryLatencyMs();

    boolean hasStatus();
    StatusProto getStatus();
}
