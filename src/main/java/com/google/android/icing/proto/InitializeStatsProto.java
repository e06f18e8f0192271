/*
 * A protobuf-lite message with sixteen optional fields: eight int fields (overall and per-store
 * latencies and several counts), six fields holding a RecoveryCause, one holding a
 * DocumentStoreDataStatus, and one nested StatusProto. Presence of every field is a single bit in
 * bitField0_, set by each setter and cleared by each clear method, which also resets the value to
 * zero or null. Builder reads its instance directly and, for every change, calls copyOnWrite and
 * then a static forwarder that reaches the instance's own setter or clearer. The parse methods,
 * parser() and Builder construction all go through dynamicMethod, which hands the protobuf runtime
 * the field list, the enum verifiers and a lazily created, shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InitializeStatsProto extends GeneratedMessageLite<InitializeStatsProto, InitializeStatsProto.Builder> implements InitializeStatsProtoOrBuilder {
    /**
     * Wire field numbers, one per field; the list built in dynamicMethod names the fields in
     * ascending order of these numbers, from LATENCY_MS (1) to NUM_FAILED_REINDEXED_DOCUMENTS
     * (16), and each field's presence bit is 2 raised to its number minus one.
     */
    public static final int DOCUMENT_STORE_DATA_STATUS_FIELD_NUMBER = 8;
    public static final int DOCUMENT_STORE_RECOVERY_CAUSE_FIELD_NUMBER = 2;
    public static final int DOCUMENT_STORE_RECOVERY_LATENCY_MS_FIELD_NUMBER = 5;
    public static final int EMBEDDING_INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 14;
    /**
     * Shared empty message used as the prototype for every parse and every new Builder, and
     * returned by both defaultInstance and getDefaultInstance; it is constructed before the static
     * block below registers it, because static initializers run in textual order.
     */
    private static final InitializeStatsProto DEFAULT_INSTANCE = new InitializeStatsProto();
    public static final int INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 3;
    public static final int INDEX_RESTORATION_LATENCY_MS_FIELD_NUMBER = 6;
    public static final int INITIALIZE_ICU_DATA_STATUS_FIELD_NUMBER = 15;
    public static final int INTEGER_INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 12;
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int NUM_DOCUMENTS_FIELD_NUMBER = 9;
    public static final int NUM_FAILED_REINDEXED_DOCUMENTS_FIELD_NUMBER = 16;
    public static final int NUM_PREVIOUS_INIT_FAILURES_FIELD_NUMBER = 11;
    public static final int NUM_SCHEMA_TYPES_FIELD_NUMBER = 10;
    /**
     * Created on the first GET_PARSER request and then reused; volatile so that the double-checked
     * locking in dynamicMethod publishes a fully constructed parser to other threads.
     */
    private static volatile Parser<InitializeStatsProto> PARSER = null;
    public static final int QUALIFIED_ID_JOIN_INDEX_RESTORATION_CAUSE_FIELD_NUMBER = 13;
    public static final int SCHEMA_STORE_RECOVERY_CAUSE_FIELD_NUMBER = 4;
    public static final int SCHEMA_STORE_RECOVERY_LATENCY_MS_FIELD_NUMBER = 7;
    /**
     * Presence bits in field-number order: 1 for latencyMs_, 2 for documentStoreRecoveryCause_,
     * doubling up to 32768 for numFailedReindexedDocuments_; for example documentStoreDataStatus_
     * is field 8, so its bit is 2^7 = 128.
     */
    private int bitField0_;
    /**
     * Enum-typed fields keep the raw wire number as an int; their getters turn it back into a
     * constant through forNumber and fall back to the number-0 constant when no constant matches.
     */
    private int documentStoreDataStatus_;
    private int documentStoreRecoveryCause_;
    private int documentStoreRecoveryLatencyMs_;
    private int embeddingIndexRestorationCause_;
    private int indexRestorationCause_;
    private int indexRestorationLatencyMs_;
    /**
     * Null until set or merged; getInitializeIcuDataStatus substitutes the StatusProto default
     * instance, so callers must use hasInitializeIcuDataStatus to tell an unset field from an
     * empty one.
     */
    private StatusProto initializeIcuDataStatus_;
    private int integerIndexRestorationCause_;
    private int latencyMs_;
    private int numDocuments_;
    private int numFailedReindexedDocuments_;
    private int numPreviousInitFailures_;
    private int numSchemaTypes_;
    private int qualifiedIdJoinIndexRestorationCause_;
    private int schemaStoreRecoveryCause_;
    private int schemaStoreRecoveryLatencyMs_;

    static {
        // Registers DEFAULT_INSTANCE with the runtime under this class, so generic lookups of the
        // default message by class find this object.
        GeneratedMessageLite.registerDefaultInstance(InitializeStatsProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Three data-loss levels numbered 0 to 2; NO_DATA_LOSS (0) is also what
     * getDocumentStoreDataStatus reports when the field is unset or its stored number has no
     * constant.
     */
    public enum DocumentStoreDataStatus implements Internal.EnumLite {
        NO_DATA_LOSS(0),
        PARTIAL_LOSS(1),
        COMPLETE_LOSS(2);
        
        /**
         * The same numbers as the constants' values, given as compile-time int constants that can
         * be compared with stored or wire numbers without going through the enum.
         */
        public static final int COMPLETE_LOSS_VALUE = 2;
        public static final int NO_DATA_LOSS_VALUE = 0;
        public static final int PARTIAL_LOSS_VALUE = 1;
        /**
         * Adapts forNumber to the runtime's EnumLiteMap interface, so a lookup of any number
         * outside 0 to 2 yields null rather than throwing.
         */
        public static final Internal.EnumLiteMap<InitializeStatsProto.DocumentStoreDataStatus> VALUE_MAP = new Internal.EnumLiteMap<InitializeStatsProto.DocumentStoreDataStatus>() {
            @Override
            public DocumentStoreDataStatus findValueByNumber(int i) {
                return DocumentStoreDataStatus.forNumber(i);
            }
        };
        private final int value;

        /**
         * isInRange accepts exactly the numbers forNumber maps (0, 1, 2); dynamicMethod places
         * INSTANCE right after documentStoreDataStatus_ in the field list so the runtime can check
         * parsed numbers against it.
         */
        public static final class DocumentStoreDataStatusVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new DocumentStoreDataStatusVerifier();

            @Override
            public boolean isInRange(int i) {
                return DocumentStoreDataStatus.forNumber(i) != null;
            }
        }

        /**
         * Builds a new array on each call, so a caller that overwrites an element does not affect
         * later callers; the order 0, 1, 2 means an element's index equals its number.
         */
        public static InitializeStatsProto.DocumentStoreDataStatus[] allValues() {
            return new InitializeStatsProto.DocumentStoreDataStatus[]{NO_DATA_LOSS, PARTIAL_LOSS, COMPLETE_LOSS};
        }

        /**
         * Chained tests instead of a switch: 0 gives NO_DATA_LOSS, 1 gives PARTIAL_LOSS, and any
         * other number such as -1 or 3 fails the i != 2 test and yields null, leaving only 2 for
         * COMPLETE_LOSS.
         */
        public static InitializeStatsProto.DocumentStoreDataStatus forNumber(int i) {
            if (i == 0) {
                return NO_DATA_LOSS;
            }
            if (i == 1) {
                return PARTIAL_LOSS;
            }
            if (i != 2) {
                return null;
            }
            return COMPLETE_LOSS;
        }

        public static Internal.EnumLiteMap<InitializeStatsProto.DocumentStoreDataStatus> internalGetValueMap() {
            return VALUE_MAP;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return DocumentStoreDataStatusVerifier.INSTANCE;
        }

        /**
         * Deprecated alias kept with the same behaviour as forNumber, including null for an
         * unknown number.
         */
        @Deprecated
        public static DocumentStoreDataStatus valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Each constant keeps its wire number here; getNumber returns it and the setters store it
         * in the message.
         */
        private DocumentStoreDataStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Stores the constant's wire number and sets presence bit 128; a null argument throws at
     * getNumber before the bit is set, so the message is left as it was.
     */
    public final void setDocumentStoreDataStatus(InitializeStatsProto.DocumentStoreDataStatus documentStoreDataStatus) {
        this.documentStoreDataStatus_ = documentStoreDataStatus.getNumber();
        this.bitField0_ |= 128;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public InitializeStatsProto.DocumentStoreDataStatus getDocumentStoreDataStatus() {
        // Converts the stored int back to a constant; a number with no constant gives null and is
        // reported as NO_DATA_LOSS, the same answer an unset field (stored 0) gives, so only
        // hasDocumentStoreDataStatus tells them apart.
        InitializeStatsProto.DocumentStoreDataStatus forNumber = InitializeStatsProto.DocumentStoreDataStatus.forNumber(this.documentStoreDataStatus_);
        return forNumber == null ? InitializeStatsProto.DocumentStoreDataStatus.NO_DATA_LOSS : forNumber;
    }

    /**
     * Eleven causes numbered 0 to 10, shared by six fields of this message; NONE (0) is the value
     * each of their getters reports when the field is unset or unmapped.
     */
    public enum RecoveryCause implements Internal.EnumLite {
        NONE(0),
        DATA_LOSS(1),
        INCONSISTENT_WITH_GROUND_TRUTH(2),
        SCHEMA_CHANGES_OUT_OF_SYNC(3),
        IO_ERROR(4),
        LEGACY_DOCUMENT_LOG_FORMAT(5),
        VERSION_CHANGED(6),
        DEPENDENCIES_CHANGED(7),
        FEATURE_FLAG_CHANGED(8),
        UNKNOWN_OUT_OF_SYNC(9),
        OPTIMIZE_OUT_OF_SYNC(10);
        
        public static final int DATA_LOSS_VALUE = 1;
        public static final int DEPENDENCIES_CHANGED_VALUE = 7;
        public static final int FEATURE_FLAG_CHANGED_VALUE = 8;
        public static final int INCONSISTENT_WITH_GROUND_TRUTH_VALUE = 2;
        public static final int IO_ERROR_VALUE = 4;
        public static final int LEGACY_DOCUMENT_LOG_FORMAT_VALUE = 5;
        public static final int NONE_VALUE = 0;
        public static final int OPTIMIZE_OUT_OF_SYNC_VALUE = 10;
        public static final int SCHEMA_CHANGES_OUT_OF_SYNC_VALUE = 3;
        public static final int UNKNOWN_OUT_OF_SYNC_VALUE = 9;
        public static final int VERSION_CHANGED_VALUE = 6;
        /**
         * Same adapter as in DocumentStoreDataStatus: runtime lookups by number go to forNumber
         * and get null for anything outside 0 to 10.
         */
        public static final Internal.EnumLiteMap<RecoveryCause> VALUE_MAP = new Internal.EnumLiteMap<RecoveryCause>() {
            @Override
            public RecoveryCause findValueByNumber(int i) {
                return RecoveryCause.forNumber(i);
            }
        };
        private final int value;

        /**
         * Accepts exactly 0 to 10; dynamicMethod lists INSTANCE after each of the six
         * RecoveryCause fields so every one of them is checked the same way.
         */
        public static final class RecoveryCauseVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new RecoveryCauseVerifier();

            @Override
            public boolean isInRange(int i) {
                return RecoveryCause.forNumber(i) != null;
            }
        }

        /**
         * New array on each call, in number order, so index 4 is IO_ERROR (number 4) and index 10
         * is OPTIMIZE_OUT_OF_SYNC.
         */
        public static RecoveryCause[] allValues() {
            return new RecoveryCause[]{NONE, DATA_LOSS, INCONSISTENT_WITH_GROUND_TRUTH, SCHEMA_CHANGES_OUT_OF_SYNC, IO_ERROR, LEGACY_DOCUMENT_LOG_FORMAT, VERSION_CHANGED, DEPENDENCIES_CHANGED, FEATURE_FLAG_CHANGED, UNKNOWN_OUT_OF_SYNC, OPTIMIZE_OUT_OF_SYNC};
        }

        /**
         * One case per number; for example 4 gives IO_ERROR and 10 gives OPTIMIZE_OUT_OF_SYNC,
         * while 11 or any negative number reaches the default and gives null.
         */
        public static RecoveryCause forNumber(int i) {
            switch (i) {
                case 0:
                    return NONE;
                case 1:
                    return DATA_LOSS;
                case 2:
                    return INCONSISTENT_WITH_GROUND_TRUTH;
                case 3:
                    return SCHEMA_CHANGES_OUT_OF_SYNC;
                case 4:
                    return IO_ERROR;
                case 5:
                    return LEGACY_DOCUMENT_LOG_FORMAT;
                case 6:
                    return VERSION_CHANGED;
                case 7:
                    return DEPENDENCIES_CHANGED;
                case 8:
                    return FEATURE_FLAG_CHANGED;
                case 9:
                    return UNKNOWN_OUT_OF_SYNC;
                case 10:
                    return OPTIMIZE_OUT_OF_SYNC;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RecoveryCause> internalGetValueMap() {
            return VALUE_MAP;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return RecoveryCauseVerifier.INSTANCE;
        }

        @Deprecated
        public static RecoveryCause valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        private RecoveryCause(int i) {
            this.value = i;
        }
    }

    /**
     * Tests presence bit 2 (field 2); it is true after a set even when the value set was NONE,
     * which the getter alone cannot tell from an unset field.
     */
    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasDocumentStoreRecoveryCause() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public RecoveryCause getDocumentStoreRecoveryCause() {
        // An unset field holds 0 and maps to NONE; a stored number outside 0 to 10 also falls back
        // to NONE.
        RecoveryCause forNumber = RecoveryCause.forNumber(this.documentStoreRecoveryCause_);
        return forNumber == null ? RecoveryCause.NONE : forNumber;
    }

    /**
     * Stores the cause's number before setting bit 2, so a null argument throws at getNumber and
     * leaves both the value and the bit unchanged.
     */
    public final void setDocumentStoreRecoveryCause(RecoveryCause recoveryCause) {
        this.documentStoreRecoveryCause_ = recoveryCause.getNumber();
        this.bitField0_ |= 2;
    }

    /**
     * -3 is the two's-complement complement of 2, so the AND clears only bit 2; the value is reset
     * to 0 so a later get reports NONE.
     */
    public final void clearDocumentStoreRecoveryCause() {
        this.bitField0_ &= -3;
        this.documentStoreRecoveryCause_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasIndexRestorationCause() {
        // Presence bit 4 belongs to field 3.
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public RecoveryCause getIndexRestorationCause() {
        RecoveryCause forNumber = RecoveryCause.forNumber(this.indexRestorationCause_);
        return forNumber == null ? RecoveryCause.NONE : forNumber;
    }

    public final void setIndexRestorationCause(RecoveryCause recoveryCause) {
        this.indexRestorationCause_ = recoveryCause.getNumber();
        // Sets bit 4 only after the number has been read, with the same null behaviour as the
        // other enum setters.
        this.bitField0_ |= 4;
    }

    public final void clearIndexRestorationCause() {
        // -5 is ~4, clearing bit 4 alone; the value goes back to 0, so the getter reports NONE.
        this.bitField0_ &= -5;
        this.indexRestorationCause_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasSchemaStoreRecoveryCause() {
        // Presence bit 8 belongs to field 4.
        return (this.bitField0_ & 8) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public RecoveryCause getSchemaStoreRecoveryCause() {
        RecoveryCause forNumber = RecoveryCause.forNumber(this.schemaStoreRecoveryCause_);
        return forNumber == null ? RecoveryCause.NONE : forNumber;
    }

    public final void setSchemaStoreRecoveryCause(RecoveryCause recoveryCause) {
        this.schemaStoreRecoveryCause_ = recoveryCause.getNumber();
        this.bitField0_ |= 8;
    }

    public final void clearSchemaStoreRecoveryCause() {
        // -9 is ~8; bit 8 is cleared and the stored number reset to 0.
        this.bitField0_ &= -9;
        this.schemaStoreRecoveryCause_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasDocumentStoreRecoveryLatencyMs() {
        // Presence bit 16 belongs to field 5.
        return (this.bitField0_ & 16) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getDocumentStoreRecoveryLatencyMs() {
        return this.documentStoreRecoveryLatencyMs_;
    }

    public final void setDocumentStoreRecoveryLatencyMs(int i) {
        // Int setters take any value, including 0 and negative numbers, and still mark the field
        // present; setting 0 therefore differs from clearing only in has.
        this.bitField0_ |= 16;
        this.documentStoreRecoveryLatencyMs_ = i;
    }

    public final void clearDocumentStoreRecoveryLatencyMs() {
        // -17 is ~16, so only this field's bit is cleared and the value returns to 0.
        this.bitField0_ &= -17;
        this.documentStoreRecoveryLatencyMs_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasIndexRestorationLatencyMs() {
        // Presence bit 32 belongs to field 6.
        return (this.bitField0_ & 32) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getIndexRestorationLatencyMs() {
        return this.indexRestorationLatencyMs_;
    }

    public final void setIndexRestorationLatencyMs(int i) {
        this.bitField0_ |= 32;
        this.indexRestorationLatencyMs_ = i;
    }

    public final void clearIndexRestorationLatencyMs() {
        // -33 is ~32; clears only the index restoration latency bit.
        this.bitField0_ &= -33;
        this.indexRestorationLatencyMs_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasSchemaStoreRecoveryLatencyMs() {
        // Presence bit 64 belongs to field 7.
        return (this.bitField0_ & 64) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getSchemaStoreRecoveryLatencyMs() {
        return this.schemaStoreRecoveryLatencyMs_;
    }

    public final void setSchemaStoreRecoveryLatencyMs(int i) {
        this.bitField0_ |= 64;
        this.schemaStoreRecoveryLatencyMs_ = i;
    }

    public final void clearSchemaStoreRecoveryLatencyMs() {
        // -65 is ~64; clears only the schema store recovery latency bit.
        this.bitField0_ &= -65;
        this.schemaStoreRecoveryLatencyMs_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasDocumentStoreDataStatus() {
        // Presence bit 128 belongs to field 8, the same bit setDocumentStoreDataStatus sets.
        return (this.bitField0_ & 128) != 0;
    }

    public final void clearDocumentStoreDataStatus() {
        // -129 is ~128; with the value back at 0 the getter reports NO_DATA_LOSS.
        this.bitField0_ &= -129;
        this.documentStoreDataStatus_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasNumDocuments() {
        // Presence bit 256 belongs to field 9.
        return (this.bitField0_ & 256) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getNumDocuments() {
        return this.numDocuments_;
    }

    public final void setNumDocuments(int i) {
        this.bitField0_ |= 256;
        this.numDocuments_ = i;
    }

    public final void clearNumDocuments() {
        // -257 is ~256, clearing only the document count bit.
        this.bitField0_ &= -257;
        this.numDocuments_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasNumSchemaTypes() {
        // Presence bit 512 belongs to field 10.
        return (this.bitField0_ & 512) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getNumSchemaTypes() {
        return this.numSchemaTypes_;
    }

    public final void setNumSchemaTypes(int i) {
        this.bitField0_ |= 512;
        this.numSchemaTypes_ = i;
    }

    public final void clearNumSchemaTypes() {
        // -513 is ~512, clearing only the schema type count bit.
        this.bitField0_ &= -513;
        this.numSchemaTypes_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasNumPreviousInitFailures() {
        // Presence bit 1024 belongs to field 11.
        return (this.bitField0_ & 1024) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getNumPreviousInitFailures() {
        return this.numPreviousInitFailures_;
    }

    public final void setNumPreviousInitFailures(int i) {
        this.bitField0_ |= 1024;
        this.numPreviousInitFailures_ = i;
    }

    public final void clearNumPreviousInitFailures() {
        // -1025 is ~1024, clearing only the previous failure count bit.
        this.bitField0_ &= -1025;
        this.numPreviousInitFailures_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasIntegerIndexRestorationCause() {
        // Presence bit 2048 belongs to field 12.
        return (this.bitField0_ & 2048) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public RecoveryCause getIntegerIndexRestorationCause() {
        RecoveryCause forNumber = RecoveryCause.forNumber(this.integerIndexRestorationCause_);
        return forNumber == null ? RecoveryCause.NONE : forNumber;
    }

    public final void setIntegerIndexRestorationCause(RecoveryCause recoveryCause) {
        this.integerIndexRestorationCause_ = recoveryCause.getNumber();
        this.bitField0_ |= 2048;
    }

    public final void clearIntegerIndexRestorationCause() {
        // -2049 is ~2048; the value returns to 0 so the getter reports NONE.
        this.bitField0_ &= -2049;
        this.integerIndexRestorationCause_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasQualifiedIdJoinIndexRestorationCause() {
        // Presence bit 4096 belongs to field 13.
        return (this.bitField0_ & 4096) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public RecoveryCause getQualifiedIdJoinIndexRestorationCause() {
        RecoveryCause forNumber = RecoveryCause.forNumber(this.qualifiedIdJoinIndexRestorationCause_);
        return forNumber == null ? RecoveryCause.NONE : forNumber;
    }

    public final void setQualifiedIdJoinIndexRestorationCause(RecoveryCause recoveryCause) {
        this.qualifiedIdJoinIndexRestorationCause_ = recoveryCause.getNumber();
        this.bitField0_ |= 4096;
    }

    public final void clearQualifiedIdJoinIndexRestorationCause() {
        // -4097 is ~4096; the value returns to 0 so the getter reports NONE.
        this.bitField0_ &= -4097;
        this.qualifiedIdJoinIndexRestorationCause_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasEmbeddingIndexRestorationCause() {
        // Presence bit 8192 belongs to field 14.
        return (this.bitField0_ & 8192) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public RecoveryCause getEmbeddingIndexRestorationCause() {
        RecoveryCause forNumber = RecoveryCause.forNumber(this.embeddingIndexRestorationCause_);
        return forNumber == null ? RecoveryCause.NONE : forNumber;
    }

    public final void setEmbeddingIndexRestorationCause(RecoveryCause recoveryCause) {
        this.embeddingIndexRestorationCause_ = recoveryCause.getNumber();
        this.bitField0_ |= 8192;
    }

    public final void clearEmbeddingIndexRestorationCause() {
        // -8193 is ~8192; the value returns to 0 so the getter reports NONE.
        this.bitField0_ &= -8193;
        this.embeddingIndexRestorationCause_ = 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasInitializeIcuDataStatus() {
        // Presence bit 16384 belongs to field 15, the nested StatusProto.
        return (this.bitField0_ & 16384) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public StatusProto getInitializeIcuDataStatus() {
        // Never returns null: an unset field yields StatusProto's shared default instance.
        StatusProto statusProto = this.initializeIcuDataStatus_;
        return statusProto == null ? StatusProto.getDefaultInstanceValue() : statusProto;
    }

    public final void setInitializeIcuDataStatus(StatusProto statusProto) {
        // getClass() on a null argument throws NullPointerException before any field changes; the
        // argument is then stored by reference, replacing any earlier value rather than merging
        // with it.
        statusProto.getClass();
        this.initializeIcuDataStatus_ = statusProto;
        this.bitField0_ |= 16384;
    }

    public final void mergeInitializeIcuDataStatus(StatusProto statusProto) {
        // Null is rejected the same way as in setInitializeIcuDataStatus before the current value
        // is examined.
        statusProto.getClass();
        StatusProto statusProto2 = this.initializeIcuDataStatus_;
        // When nothing useful is held yet (null or the default instance) the argument is adopted
        // as is, avoiding a builder round trip.
        if (statusProto2 == null || statusProto2 == StatusProto.getDefaultInstanceValue()) {
            this.initializeIcuDataStatus_ = statusProto;
        } else {
            // Otherwise the current value is copied into a StatusProto builder, the argument is
            // merged on top so its set fields override, and buildPartial produces the result
            // without checking initialization.
            this.initializeIcuDataStatus_ = StatusProto.newBuilder(this.initializeIcuDataStatus_).mergeFrom(statusProto).buildPartial();
        }
        // The bit is set on both paths, so even merging a default StatusProto marks the field
        // present.
        this.bitField0_ |= 16384;
    }

    public final void clearInitializeIcuDataStatus() {
        // Dropping the reference makes the getter fall back to the default instance; the bit is
        // cleared with -16385, which is ~16384.
        this.initializeIcuDataStatus_ = null;
        this.bitField0_ &= -16385;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasNumFailedReindexedDocuments() {
        // Presence bit 32768 belongs to field 16.
        return (this.bitField0_ & 32768) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getNumFailedReindexedDocuments() {
        return this.numFailedReindexedDocuments_;
    }

    public final void setNumFailedReindexedDocuments(int i) {
        this.bitField0_ |= 32768;
        this.numFailedReindexedDocuments_ = i;
    }

    public final void clearNumFailedReindexedDocuments() {
        // -32769 is ~32768, clearing only the failed reindex count bit.
        this.bitField0_ &= -32769;
        this.numFailedReindexedDocuments_ = 0;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype for the
     * result; malformed bytes raise InvalidProtocolBufferException.
     */
    public static InitializeStatsProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * The registry variants pass the caller's ExtensionRegistryLite through to the runtime along
     * with the bytes.
     */
    public static InitializeStatsProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static InitializeStatsProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static InitializeStatsProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static InitializeStatsProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static InitializeStatsProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    /**
     * Stream-based overloads declare IOException, covering read failures from the stream as well
     * as malformed data.
     */
    public static InitializeStatsProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InitializeStatsProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static InitializeStatsProto parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static InitializeStatsProto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages
     * written one after another with length prefixes can be read back from one stream.
     */
    public static InitializeStatsProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InitializeStatsProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The runtime asks the default instance for a Builder, which ends up in dynamicMethod's
        // NEW_BUILDER case.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(InitializeStatsProto initializeStatsProto) {
        // The returned Builder starts with the given message's fields merged into a fresh mutable
        // instance.
        return (Builder) DEFAULT_INSTANCE.createBuilder(initializeStatsProto);
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static InitializeStatsProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static forwarders used by the Builder to mutate its instance.

    public static void setLatencyMs(InitializeStatsProto initializeStatsProto, int i) {
        // Forwarders change the passed instance in place and do no copying; Builder calls
        // copyOnWrite first. This pair is the only route from Builder to the private setLatencyMs
        // and clearLatencyMs.
        initializeStatsProto.setLatencyMs(i);
    }

    public static void clearLatencyMs(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearLatencyMs();
    }

    public static void setDocumentStoreRecoveryCause(InitializeStatsProto initializeStatsProto, RecoveryCause recoveryCause) {
        initializeStatsProto.setDocumentStoreRecoveryCause(recoveryCause);
    }

    public static void clearDocumentStoreRecoveryCause(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearDocumentStoreRecoveryCause();
    }

    public static void setIndexRestorationCause(InitializeStatsProto initializeStatsProto, RecoveryCause recoveryCause) {
        initializeStatsProto.setIndexRestorationCause(recoveryCause);
    }

    public static void clearIndexRestorationCause(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearIndexRestorationCause();
    }

    public static void setSchemaStoreRecoveryCause(InitializeStatsProto initializeStatsProto, RecoveryCause recoveryCause) {
        initializeStatsProto.setSchemaStoreRecoveryCause(recoveryCause);
    }

    public static void clearSchemaStoreRecoveryCause(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearSchemaStoreRecoveryCause();
    }

    public static void setDocumentStoreRecoveryLatencyMs(InitializeStatsProto initializeStatsProto, int i) {
        initializeStatsProto.setDocumentStoreRecoveryLatencyMs(i);
    }

    public static void clearDocumentStoreRecoveryLatencyMs(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearDocumentStoreRecoveryLatencyMs();
    }

    public static void setIndexRestorationLatencyMs(InitializeStatsProto initializeStatsProto, int i) {
        initializeStatsProto.setIndexRestorationLatencyMs(i);
    }

    public static void clearIndexRestorationLatencyMs(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearIndexRestorationLatencyMs();
    }

    public static void setSchemaStoreRecoveryLatencyMs(InitializeStatsProto initializeStatsProto, int i) {
        initializeStatsProto.setSchemaStoreRecoveryLatencyMs(i);
    }

    public static void clearSchemaStoreRecoveryLatencyMs(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearSchemaStoreRecoveryLatencyMs();
    }

    public static void setDocumentStoreDataStatus(InitializeStatsProto initializeStatsProto, DocumentStoreDataStatus documentStoreDataStatus) {
        initializeStatsProto.setDocumentStoreDataStatus(documentStoreDataStatus);
    }

    public static void clearDocumentStoreDataStatus(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearDocumentStoreDataStatus();
    }

    public static void setNumDocuments(InitializeStatsProto initializeStatsProto, int i) {
        initializeStatsProto.setNumDocuments(i);
    }

    public static void clearNumDocuments(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearNumDocuments();
    }

    public static void setNumSchemaTypes(InitializeStatsProto initializeStatsProto, int i) {
        initializeStatsProto.setNumSchemaTypes(i);
    }

    public static void clearNumSchemaTypes(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearNumSchemaTypes();
    }

    public static void setNumPreviousInitFailures(InitializeStatsProto initializeStatsProto, int i) {
        initializeStatsProto.setNumPreviousInitFailures(i);
    }

    public static void clearNumPreviousInitFailures(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearNumPreviousInitFailures();
    }

    public static void setIntegerIndexRestorationCause(InitializeStatsProto initializeStatsProto, RecoveryCause recoveryCause) {
        initializeStatsProto.setIntegerIndexRestorationCause(recoveryCause);
    }

    public static void clearIntegerIndexRestorationCause(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearIntegerIndexRestorationCause();
    }

    public static void setQualifiedIdJoinIndexRestorationCause(InitializeStatsProto initializeStatsProto, RecoveryCause recoveryCause) {
        initializeStatsProto.setQualifiedIdJoinIndexRestorationCause(recoveryCause);
    }

    public static void clearQualifiedIdJoinIndexRestorationCause(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearQualifiedIdJoinIndexRestorationCause();
    }

    public static void setEmbeddingIndexRestorationCause(InitializeStatsProto initializeStatsProto, RecoveryCause recoveryCause) {
        initializeStatsProto.setEmbeddingIndexRestorationCause(recoveryCause);
    }

    public static void clearEmbeddingIndexRestorationCause(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearEmbeddingIndexRestorationCause();
    }

    public static void setInitializeIcuDataStatus(InitializeStatsProto initializeStatsProto, StatusProto statusProto) {
        initializeStatsProto.setInitializeIcuDataStatus(statusProto);
    }

    public static void mergeInitializeIcuDataStatus(InitializeStatsProto initializeStatsProto, StatusProto statusProto) {
        initializeStatsProto.mergeInitializeIcuDataStatus(statusProto);
    }

    public static void clearInitializeIcuDataStatus(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearInitializeIcuDataStatus();
    }

    public static void setNumFailedReindexedDocuments(InitializeStatsProto initializeStatsProto, int i) {
        initializeStatsProto.setNumFailedReindexedDocuments(i);
    }

    public static void clearNumFailedReindexedDocuments(InitializeStatsProto initializeStatsProto) {
        initializeStatsProto.clearNumFailedReindexedDocuments();
    }

    /**
     * Works on its inherited instance field: getters read it without copying, while every mutator
     * first calls copyOnWrite so a message already returned by build is not altered, then forwards
     * the change and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<InitializeStatsProto, Builder> implements InitializeStatsProtoOrBuilder {
        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasDocumentStoreDataStatus() {
            return instance.hasDocumentStoreDataStatus();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public InitializeStatsProto.DocumentStoreDataStatus getDocumentStoreDataStatus() {
            return instance.getDocumentStoreDataStatus();
        }

        public Builder() {
            // Passing the default instance lets the superclass obtain a new mutable instance,
            // which dynamicMethod's NEW_MUTABLE_INSTANCE case supplies.
            super(InitializeStatsProto.defaultInstance());
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasLatencyMs() {
            return instance.hasLatencyMs();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getLatencyMs() {
            return instance.getLatencyMs();
        }

        public Builder setLatencyMs(int i) {
            // copyOnWrite must come before the forwarder; reversing the order would write into an
            // instance that a built message may still share.
            copyOnWrite();
            InitializeStatsProto.setLatencyMs(instance, i);
            return this;
        }

        public Builder clearLatencyMs() {
            // Clearing follows the same copy-first order as setting.
            copyOnWrite();
            InitializeStatsProto.clearLatencyMs(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasDocumentStoreRecoveryCause() {
            return instance.hasDocumentStoreRecoveryCause();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public InitializeStatsProto.RecoveryCause getDocumentStoreRecoveryCause() {
            return instance.getDocumentStoreRecoveryCause();
        }

        public Builder clearDocumentStoreRecoveryCause() {
            // Copy first, then the forwarder clears bit 2 and resets the stored number.
            copyOnWrite();
            InitializeStatsProto.clearDocumentStoreRecoveryCause(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasIndexRestorationCause() {
            return instance.hasIndexRestorationCause();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public InitializeStatsProto.RecoveryCause getIndexRestorationCause() {
            return instance.getIndexRestorationCause();
        }

        public Builder clearIndexRestorationCause() {
            // Copy first, then the forwarder clears bit 4 and resets the stored number.
            copyOnWrite();
            InitializeStatsProto.clearIndexRestorationCause(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasSchemaStoreRecoveryCause() {
            return instance.hasSchemaStoreRecoveryCause();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public InitializeStatsProto.RecoveryCause getSchemaStoreRecoveryCause() {
            return instance.getSchemaStoreRecoveryCause();
        }

        public Builder clearSchemaStoreRecoveryCause() {
            // Copy first, then the forwarder clears bit 8 and resets the stored number.
            copyOnWrite();
            InitializeStatsProto.clearSchemaStoreRecoveryCause(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasDocumentStoreRecoveryLatencyMs() {
            return instance.hasDocumentStoreRecoveryLatencyMs();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getDocumentStoreRecoveryLatencyMs() {
            return instance.getDocumentStoreRecoveryLatencyMs();
        }

        public Builder clearDocumentStoreRecoveryLatencyMs() {
            copyOnWrite();
            InitializeStatsProto.clearDocumentStoreRecoveryLatencyMs(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasIndexRestorationLatencyMs() {
            return instance.hasIndexRestorationLatencyMs();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getIndexRestorationLatencyMs() {
            return instance.getIndexRestorationLatencyMs();
        }

        public Builder clearIndexRestorationLatencyMs() {
            copyOnWrite();
            InitializeStatsProto.clearIndexRestorationLatencyMs(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasSchemaStoreRecoveryLatencyMs() {
            return instance.hasSchemaStoreRecoveryLatencyMs();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getSchemaStoreRecoveryLatencyMs() {
            return instance.getSchemaStoreRecoveryLatencyMs();
        }

        public Builder clearSchemaStoreRecoveryLatencyMs() {
            copyOnWrite();
            InitializeStatsProto.clearSchemaStoreRecoveryLatencyMs(instance);
            return this;
        }

        public Builder clearDocumentStoreDataStatus() {
            // Afterwards getDocumentStoreDataStatus reports NO_DATA_LOSS and
            // hasDocumentStoreDataStatus reports false.
            copyOnWrite();
            InitializeStatsProto.clearDocumentStoreDataStatus(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasNumDocuments() {
            return instance.hasNumDocuments();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getNumDocuments() {
            return instance.getNumDocuments();
        }

        public Builder clearNumDocuments() {
            copyOnWrite();
            InitializeStatsProto.clearNumDocuments(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasNumSchemaTypes() {
            return instance.hasNumSchemaTypes();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getNumSchemaTypes() {
            return instance.getNumSchemaTypes();
        }

        public Builder clearNumSchemaTypes() {
            copyOnWrite();
            InitializeStatsProto.clearNumSchemaTypes(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasNumPreviousInitFailures() {
            return instance.hasNumPreviousInitFailures();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getNumPreviousInitFailures() {
            return instance.getNumPreviousInitFailures();
        }

        public Builder clearNumPreviousInitFailures() {
            copyOnWrite();
            InitializeStatsProto.clearNumPreviousInitFailures(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasIntegerIndexRestorationCause() {
            return instance.hasIntegerIndexRestorationCause();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public RecoveryCause getIntegerIndexRestorationCause() {
            return instance.getIntegerIndexRestorationCause();
        }

        public Builder clearIntegerIndexRestorationCause() {
            copyOnWrite();
            InitializeStatsProto.clearIntegerIndexRestorationCause(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasQualifiedIdJoinIndexRestorationCause() {
            return instance.hasQualifiedIdJoinIndexRestorationCause();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public RecoveryCause getQualifiedIdJoinIndexRestorationCause() {
            return instance.getQualifiedIdJoinIndexRestorationCause();
        }

        public Builder clearQualifiedIdJoinIndexRestorationCause() {
            copyOnWrite();
            InitializeStatsProto.clearQualifiedIdJoinIndexRestorationCause(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasEmbeddingIndexRestorationCause() {
            return instance.hasEmbeddingIndexRestorationCause();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public RecoveryCause getEmbeddingIndexRestorationCause() {
            return instance.getEmbeddingIndexRestorationCause();
        }

        public Builder clearEmbeddingIndexRestorationCause() {
            copyOnWrite();
            InitializeStatsProto.clearEmbeddingIndexRestorationCause(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasInitializeIcuDataStatus() {
            return instance.hasInitializeIcuDataStatus();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public StatusProto getInitializeIcuDataStatus() {
            return instance.getInitializeIcuDataStatus();
        }

        public Builder setInitializeIcuDataStatus(StatusProto statusProto) {
            // The given message is stored by reference after copyOnWrite; a null argument throws
            // inside the instance setter.
            copyOnWrite();
            InitializeStatsProto.setInitializeIcuDataStatus(instance, statusProto);
            return this;
        }

        public Builder setInitializeIcuDataStatus(StatusProto.Builder builder) {
            copyOnWrite();
            // build() takes a snapshot of the given builder now, so later changes to that builder
            // do not reach this field.
            InitializeStatsProto.setInitializeIcuDataStatus(instance, builder.build());
            return this;
        }

        public Builder mergeInitializeIcuDataStatus(StatusProto statusProto) {
            // Merges into any value already present instead of replacing it, following the
            // instance's mergeInitializeIcuDataStatus rules.
            copyOnWrite();
            InitializeStatsProto.mergeInitializeIcuDataStatus(instance, statusProto);
            return this;
        }

        public Builder clearInitializeIcuDataStatus() {
            // Afterwards the getter returns the StatusProto default instance and has returns
            // false.
            copyOnWrite();
            InitializeStatsProto.clearInitializeIcuDataStatus(instance);
            return this;
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public boolean hasNumFailedReindexedDocuments() {
            return instance.hasNumFailedReindexedDocuments();
        }

        @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
        public int getNumFailedReindexedDocuments() {
            return instance.getNumFailedReindexedDocuments();
        }

        public Builder clearNumFailedReindexedDocuments() {
            copyOnWrite();
            InitializeStatsProto.clearNumFailedReindexedDocuments(instance);
            return this;
        }

        public Builder setDocumentStoreRecoveryCause(RecoveryCause recoveryCause) {
            // Enum setters all follow this shape; a null cause throws inside the instance setter
            // after the copy has already been made.
            copyOnWrite();
            InitializeStatsProto.setDocumentStoreRecoveryCause(instance, recoveryCause);
            return this;
        }

        public Builder setIndexRestorationCause(RecoveryCause recoveryCause) {
            copyOnWrite();
            InitializeStatsProto.setIndexRestorationCause(instance, recoveryCause);
            return this;
        }

        public Builder setSchemaStoreRecoveryCause(RecoveryCause recoveryCause) {
            copyOnWrite();
            InitializeStatsProto.setSchemaStoreRecoveryCause(instance, recoveryCause);
            return this;
        }

        public Builder setDocumentStoreRecoveryLatencyMs(int i) {
            copyOnWrite();
            InitializeStatsProto.setDocumentStoreRecoveryLatencyMs(instance, i);
            return this;
        }

        public Builder setIndexRestorationLatencyMs(int i) {
            copyOnWrite();
            InitializeStatsProto.setIndexRestorationLatencyMs(instance, i);
            return this;
        }

        public Builder setSchemaStoreRecoveryLatencyMs(int i) {
            copyOnWrite();
            InitializeStatsProto.setSchemaStoreRecoveryLatencyMs(instance, i);
            return this;
        }

        public Builder setDocumentStoreDataStatus(DocumentStoreDataStatus documentStoreDataStatus) {
            // Stores the constant's number and sets bit 128 through the forwarder.
            copyOnWrite();
            InitializeStatsProto.setDocumentStoreDataStatus(instance, documentStoreDataStatus);
            return this;
        }

        public Builder setNumDocuments(int i) {
            copyOnWrite();
            InitializeStatsProto.setNumDocuments(instance, i);
            return this;
        }

        public Builder setNumSchemaTypes(int i) {
            copyOnWrite();
            InitializeStatsProto.setNumSchemaTypes(instance, i);
            return this;
        }

        public Builder setNumPreviousInitFailures(int i) {
            copyOnWrite();
            InitializeStatsProto.setNumPreviousInitFailures(instance, i);
            return this;
        }

        public Builder setIntegerIndexRestorationCause(RecoveryCause recoveryCause) {
            copyOnWrite();
            InitializeStatsProto.setIntegerIndexRestorationCause(instance, recoveryCause);
            return this;
        }

        public Builder setQualifiedIdJoinIndexRestorationCause(RecoveryCause recoveryCause) {
            copyOnWrite();
            InitializeStatsProto.setQualifiedIdJoinIndexRestorationCause(instance, recoveryCause);
            return this;
        }

        public Builder setEmbeddingIndexRestorationCause(RecoveryCause recoveryCause) {
            copyOnWrite();
            InitializeStatsProto.setEmbeddingIndexRestorationCause(instance, recoveryCause);
            return this;
        }

        public Builder setNumFailedReindexedDocuments(int i) {
            // Last of the setters, for field 16 and bit 32768.
            copyOnWrite();
            InitializeStatsProto.setNumFailedReindexedDocuments(instance, i);
            return this;
        }
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Single entry point the runtime uses for instance creation, builders, field metadata, the
        // default instance, the parser and the initialization flag.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // A new instance has all presence bits clear and every value at zero or null.
                return new InitializeStatsProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // bitField0_ comes first, then every field in field-number order from latencyMs_
                // (1) to numFailedReindexedDocuments_ (16), with a verifier directly after each
                // enum-typed field; the order must be kept exactly as it is.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "latencyMs_", "documentStoreRecoveryCause_", RecoveryCause.internalGetVerifier(), "indexRestorationCause_", RecoveryCause.internalGetVerifier(), "schemaStoreRecoveryCause_", RecoveryCause.internalGetVerifier(), "documentStoreRecoveryLatencyMs_", "indexRestorationLatencyMs_", "schemaStoreRecoveryLatencyMs_", "documentStoreDataStatus_", DocumentStoreDataStatus.internalGetVerifier(), "numDocuments_", "numSchemaTypes_", "numPreviousInitFailures_", "integerIndexRestorationCause_", RecoveryCause.internalGetVerifier(), "qualifiedIdJoinIndexRestorationCause_", RecoveryCause.internalGetVerifier(), "embeddingIndexRestorationCause_", RecoveryCause.internalGetVerifier(), "initializeIcuDataStatus_", "numFailedReindexedDocuments_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field is read once into a local; the lock is taken only when it is
                // null, and the second read inside the lock ensures racing threads keep one
                // parser.
                Parser<InitializeStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (InitializeStatsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so every instance of this message counts as initialized without any
                // field check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, because the answer above never changes.
                return null;
            default:
                // Any other request is refused with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static InitializeStatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<InitializeStatsProto> parser() {
        // getParserForType reaches the GET_PARSER case above, so this returns the same shared
        // parser each time.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public boolean hasLatencyMs() {
        // Presence bit 1 belongs to field 1.
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.android.icing.proto.InitializeStatsProtoOrBuilder
    public int getLatencyMs() {
        return this.latencyMs_;
    }

    /**
     * Private; outside code reaches it only through the static forwarder, which Builder uses after
     * copyOnWrite.
     */
    private void setLatencyMs(int i) {
        this.bitField0_ |= 1;
        this.latencyMs_ = i;
    }

    private void clearLatencyMs() {
        // -2 is ~1, clearing only the latency bit and resetting the value to 0.
        this.bitField0_ &= -2;
        this.latencyMs_ = 0;
    }
}
