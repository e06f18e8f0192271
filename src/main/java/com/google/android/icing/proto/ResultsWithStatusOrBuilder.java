/*
 * Read-only view of a StatusProto, DeleteByQueryStats and an indexed list of deleted documents,
 * with presence checks for the two singular fields.
 */
package com.google.android.icing.proto;

import java.util.List;

public interface ResultsWithStatusOrBuilder extends
        com.google.android.icing.protobuf.MessageLiteOrBuilder {

    boolean hasStatus();
    StatusProto getStatus();

    boolean hasStats();
    DeleteByQueryStats getStats();

    List<DeleteResultProto.DeletedDocument>
    getResultsList();
    DeleteResultProto.DeletedDocument getResults(int index);
    int getResultsCount();
}
