/*
 * Holds the statistics of one optimize run as a protobuf-lite message: three latencies, document
 * and namespace counts, storage sizes before and after, two elapsed times and an index restoration
 * mode. Each value lives in its own field, and bitField0_ records which ones were explicitly set,
 * so has-methods can tell a stored zero from an absent value. The nested Builder never writes
 * fields directly. Each of its mutators calls copyOnWrite, then forwards through a static helper
 * on this class to the instance setter, which flips the presence bit and stores the value. The
 * runtime drives serialization and parsing through dynamicMethod, which supplies the field layout,
 * the shared default instance and a lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OptimizeStatsProto extends
        com.google.android.icing.protobuf.GeneratedMessageLite<
                OptimizeStatsProto, OptimizeStatsProto.Builder> implements
        OptimizeStatsProtoOrBuilder {
    // Presence bits, one per field.
    private int bitField0_;
    /**
     * Values hold their type's zero until set. Getters return the field without consulting
     * bitField0_, so a cleared field and a never-set field both read as 0.
     */
    private int latencyMs_;
    private int documentStoreOptimizeLatencyMs_;
    private int indexRestorationLatencyMs_;
    private int numOriginalDocuments_;
    private int numDeletedDocuments_;
    private int numExpiredDocuments_;
    /**
     * Storage sizes and both elapsed times are longs, while counts and latencies are ints. Each
     * setter takes the matching type, so a value only narrows if the caller casts it.
     */
    private long storageSizeBefore_;
    private long storageSizeAfter_;
    private long timeSinceLastOptimizeMs_;
    /**
     * Kept as the raw enum number rather than the constant, so getIndexRestorationMode has to map
     * it back and supply a fallback when no constant matches.
     */
    private int indexRestorationMode_;
    private int numOriginalNamespaces_;
    private int numDeletedNamespaces_;
    private long timeSinceLastSuccessfulOptimizeMs_;

    /**
     * Mutable front end for assembling a message. Every has and get reads the wrapped instance.
     * Every set and clear first calls copyOnWrite, so the change lands on the builder's own copy
     * rather than on the shared default instance or on a message already returned by build.
     * Mutators return this so calls can be chained.
     */
    public static final class Builder extends
            com.google.android.icing.protobuf.GeneratedMessageLite.Builder<
                    OptimizeStatsProto, Builder> implements
            OptimizeStatsProtoOrBuilder {
        // Construct using OptimizeStatsProto.newBuilder()
        public Builder() {
            // Starts by wrapping the shared default instance; no copy is made until the first
            // mutator calls copyOnWrite.
            super(OptimizeStatsProto.defaultInstance());
        }

        @Override
        public boolean hasLatencyMs() {
            // Before any mutation, this reads the shared default instance, so it reports false.
            return instance.hasLatencyMs();
        }

        @Override
        public int getLatencyMs() {
            return instance.getLatencyMs();
        }

        /**
         * Sets the value and the presence bit together. Passing 0 still marks the field present,
         * so hasLatencyMs then returns true while getLatencyMs returns 0.
         */
        public Builder setLatencyMs(int value) {
            copyOnWrite();
            OptimizeStatsProto.setLatencyMs(instance, value);
            return this;
        }

        /**
         * Removes both the bit and the value: afterwards hasLatencyMs is false and getLatencyMs is
         * 0.
         */
        public Builder clearLatencyMs() {
            copyOnWrite();
            OptimizeStatsProto.clearLatencyMs(instance);
            return this;
        }

        @Override
        public boolean hasDocumentStoreOptimizeLatencyMs() {
            return instance.hasDocumentStoreOptimizeLatencyMs();
        }

        @Override
        public int getDocumentStoreOptimizeLatencyMs() {
            return instance.getDocumentStoreOptimizeLatencyMs();
        }

        public Builder setDocumentStoreOptimizeLatencyMs(int value) {
            copyOnWrite();
            OptimizeStatsProto.setDocumentStoreOptimizeLatencyMs(instance, value);
            return this;
        }

        public Builder clearDocumentStoreOptimizeLatencyMs() {
            copyOnWrite();
            OptimizeStatsProto.clearDocumentStoreOptimizeLatencyMs(instance);
            return this;
        }

        @Override
        public boolean hasIndexRestorationLatencyMs() {
            return instance.hasIndexRestorationLatencyMs();
        }

        @Override
        public int getIndexRestorationLatencyMs() {
            return instance.getIndexRestorationLatencyMs();
        }

        public Builder setIndexRestorationLatencyMs(int value) {
            copyOnWrite();
            OptimizeStatsProto.setIndexRestorationLatencyMs(instance, value);
            return this;
        }

        public Builder clearIndexRestorationLatencyMs() {
            copyOnWrite();
            OptimizeStatsProto.clearIndexRestorationLatencyMs(instance);
            return this;
        }

        @Override
        public boolean hasNumOriginalDocuments() {
            return instance.hasNumOriginalDocuments();
        }

        @Override
        public int getNumOriginalDocuments() {
            return instance.getNumOriginalDocuments();
        }

        public Builder setNumOriginalDocuments(int value) {
            copyOnWrite();
            OptimizeStatsProto.setNumOriginalDocuments(instance, value);
            return this;
        }

        public Builder clearNumOriginalDocuments() {
            copyOnWrite();
            OptimizeStatsProto.clearNumOriginalDocuments(instance);
            return this;
        }

        @Override
        public boolean hasNumDeletedDocuments() {
            return instance.hasNumDeletedDocuments();
        }

        @Override
        public int getNumDeletedDocuments() {
            return instance.getNumDeletedDocuments();
        }

        public Builder setNumDeletedDocuments(int value) {
            copyOnWrite();
            OptimizeStatsProto.setNumDeletedDocuments(instance, value);
            return this;
        }

        public Builder clearNumDeletedDocuments() {
            copyOnWrite();
            OptimizeStatsProto.clearNumDeletedDocuments(instance);
            return this;
        }

        @Override
        public boolean hasNumExpiredDocuments() {
            return instance.hasNumExpiredDocuments();
        }

        @Override
        public int getNumExpiredDocuments() {
            return instance.getNumExpiredDocuments();
        }

        public Builder setNumExpiredDocuments(int value) {
            copyOnWrite();
            OptimizeStatsProto.setNumExpiredDocuments(instance, value);
            return this;
        }

        public Builder clearNumExpiredDocuments() {
            copyOnWrite();
            OptimizeStatsProto.clearNumExpiredDocuments(instance);
            return this;
        }

        @Override
        public boolean hasStorageSizeBefore() {
            return instance.hasStorageSizeBefore();
        }

        @Override
        public long getStorageSizeBefore() {
            return instance.getStorageSizeBefore();
        }

        /**
         * No range check is made here, so any long, including a negative one, is stored and marked
         * present.
         */
        public Builder setStorageSizeBefore(long value) {
            copyOnWrite();
            OptimizeStatsProto.setStorageSizeBefore(instance, value);
            return this;
        }

        public Builder clearStorageSizeBefore() {
            copyOnWrite();
            OptimizeStatsProto.clearStorageSizeBefore(instance);
            return this;
        }

        @Override
        public boolean hasStorageSizeAfter() {
            return instance.hasStorageSizeAfter();
        }

        @Override
        public long getStorageSizeAfter() {
            return instance.getStorageSizeAfter();
        }

        public Builder setStorageSizeAfter(long value) {
            copyOnWrite();
            OptimizeStatsProto.setStorageSizeAfter(instance, value);
            return this;
        }

        public Builder clearStorageSizeAfter() {
            copyOnWrite();
            OptimizeStatsProto.clearStorageSizeAfter(instance);
            return this;
        }

        @Override
        public boolean hasTimeSinceLastOptimizeMs() {
            return instance.hasTimeSinceLastOptimizeMs();
        }

        @Override
        public long getTimeSinceLastOptimizeMs() {
            return instance.getTimeSinceLastOptimizeMs();
        }

        public Builder setTimeSinceLastOptimizeMs(long value) {
            copyOnWrite();
            OptimizeStatsProto.setTimeSinceLastOptimizeMs(instance, value);
            return this;
        }

        public Builder clearTimeSinceLastOptimizeMs() {
            copyOnWrite();
            OptimizeStatsProto.clearTimeSinceLastOptimizeMs(instance);
            return this;
        }

        @Override
        public boolean hasIndexRestorationMode() {
            return instance.hasIndexRestorationMode();
        }

        @Override
        public IndexRestorationMode getIndexRestorationMode() {
            // Never null: an unrecognized stored number reads back as INDEX_TRANSLATION, as the
            // instance getter does.
            return instance.getIndexRestorationMode();
        }

        /**
         * A null value fails inside the instance setter's getNumber call after copyOnWrite has
         * already run. The builder's copy then keeps its previous mode and presence bit.
         */
        public Builder setIndexRestorationMode(
                IndexRestorationMode value) {
            copyOnWrite();
            OptimizeStatsProto.setIndexRestorationMode(instance, value);
            return this;
        }

        public Builder clearIndexRestorationMode() {
            copyOnWrite();
            OptimizeStatsProto.clearIndexRestorationMode(instance);
            return this;
        }

        @Override
        public boolean hasNumOriginalNamespaces() {
            return instance.hasNumOriginalNamespaces();
        }

        @Override
        public int getNumOriginalNamespaces() {
            return instance.getNumOriginalNamespaces();
        }

        public Builder setNumOriginalNamespaces(int value) {
            copyOnWrite();
            OptimizeStatsProto.setNumOriginalNamespaces(instance, value);
            return this;
        }

        public Builder clearNumOriginalNamespaces() {
            copyOnWrite();
            OptimizeStatsProto.clearNumOriginalNamespaces(instance);
            return this;
        }

        @Override
        public boolean hasNumDeletedNamespaces() {
            return instance.hasNumDeletedNamespaces();
        }

        @Override
        public int getNumDeletedNamespaces() {
            return instance.getNumDeletedNamespaces();
        }

        public Builder setNumDeletedNamespaces(int value) {
            copyOnWrite();
            OptimizeStatsProto.setNumDeletedNamespaces(instance, value);
            return this;
        }

        public Builder clearNumDeletedNamespaces() {
            copyOnWrite();
            OptimizeStatsProto.clearNumDeletedNamespaces(instance);
            return this;
        }

        @Override
        public boolean hasTimeSinceLastSuccessfulOptimizeMs() {
            return instance.hasTimeSinceLastSuccessfulOptimizeMs();
        }

        @Override
        public long getTimeSinceLastSuccessfulOptimizeMs() {
            return instance.getTimeSinceLastSuccessfulOptimizeMs();
        }

        public Builder setTimeSinceLastSuccessfulOptimizeMs(long value) {
            copyOnWrite();
            OptimizeStatsProto.setTimeSinceLastSuccessfulOptimizeMs(instance, value);
            return this;
        }

        public Builder clearTimeSinceLastSuccessfulOptimizeMs() {
            copyOnWrite();
            OptimizeStatsProto.clearTimeSinceLastSuccessfulOptimizeMs(instance);
            return this;
        }
    }

    /**
     * Two restoration modes with fixed wire numbers 0 and 1. getNumber, forNumber and the verifier
     * all rely on this one mapping, so a new constant also needs a case in the forNumber switch.
     */
    public enum IndexRestorationMode
            implements com.google.android.icing.protobuf.Internal.EnumLite {
        INDEX_TRANSLATION(0),
        FULL_INDEX_REBUILD(1),
        ;

        /**
         * <code>INDEX_TRANSLATION = 0;</code>
         */
        public static final int INDEX_TRANSLATION_VALUE = 0;
        /**
         * <code>FULL_INDEX_REBUILD = 1;</code>
         */
        public static final int FULL_INDEX_REBUILD_VALUE = 1;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link IndexRestorationMode#forNumber(int)} instead.
         */
        @Deprecated
        public static IndexRestorationMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a wire number to its constant. Any other number, negatives included, yields null
         * instead of throwing, and the callers in this class treat null as unknown.
         */
        public static IndexRestorationMode forNumber(int value) {
            switch (value) {
                case 0:
                    return INDEX_TRANSLATION;
                case 1:
                    return FULL_INDEX_REBUILD;
                default:
                    return null;
            }
        }

        public static com.google.android.icing.protobuf.Internal.EnumLiteMap<IndexRestorationMode> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lookup object handed to the runtime. It delegates to forNumber, so it returns null for
         * the same unknown numbers.
         */
        public static final com.google.android.icing.protobuf.Internal.EnumLiteMap<
                IndexRestorationMode> internalValueMap =
                new com.google.android.icing.protobuf.Internal.EnumLiteMap<
                        IndexRestorationMode>() {
                    @Override
                    public IndexRestorationMode findValueByNumber(int number) {
                        return IndexRestorationMode.forNumber(number);
                    }
                };

        public static com.google.android.icing.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return IndexRestorationModeVerifier.INSTANCE;
        }

        /**
         * Accepts exactly the numbers forNumber recognizes: isInRange(1) is true, while
         * isInRange(2) and isInRange(-1) are false. The layout in BUILD_MESSAGE_INFO pairs it with
         * the enum field, so the runtime checks incoming numbers for that field against it.
         */
        public static final class IndexRestorationModeVerifier implements
                com.google.android.icing.protobuf.Internal.EnumVerifier {
            public static final com.google.android.icing.protobuf.Internal.EnumVerifier INSTANCE = new IndexRestorationModeVerifier();

            @Override
            public boolean isInRange(int number) {
                return IndexRestorationMode.forNumber(number) != null;
            }
        }

        /**
         * The wire number given in each constant's declaration, returned unchanged by getNumber.
         */
        private final int value;

        IndexRestorationMode(int value) {
            this.value = value;
        }
    }

    /**
     * Single entry point through which the protobuf-lite runtime asks this type for instances,
     * builders, its field layout, the default instance and the parser. No case reads arg0 or arg1.
     * A request without a case leaves the switch and throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // A fresh instance with every field zero and every presence bit clear, which the
            // runtime then fills during parsing or merging.
            case NEW_MUTABLE_INSTANCE: {
                return new OptimizeStatsProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout for the runtime. The presence word comes first, then each value
                // field by name, with the enum field followed directly by its verifier. The
                // runtime binds these names to the declared fields, so renaming a field without
                // updating this list breaks serialization.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "latencyMs_",
                        "documentStoreOptimizeLatencyMs_",
                        "indexRestorationLatencyMs_",
                        "numOriginalDocuments_",
                        "numDeletedDocuments_",
                        "numExpiredDocuments_",
                        "storageSizeBefore_",
                        "storageSizeAfter_",
                        "timeSinceLastOptimizeMs_",
                        "indexRestorationMode_",
                        IndexRestorationMode.internalGetVerifier(),
                        "numOriginalNamespaces_",
                        "numDeletedNamespaces_",
                        "timeSinceLastSuccessfulOptimizeMs_",
                };
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Lazily creates one parser shared by all callers, using double-checked locking. The
            // volatile PARSER is read once outside the lock and again inside it, so threads racing
            // here still end up publishing a single parser.
            case GET_PARSER: {
                Parser<OptimizeStatsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (OptimizeStatsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Always reports the message as initialized, so build and parsing never fail an
            // initialization check for this type. The matching set request has nothing to remember
            // and returns null.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Wire field numbers 1 through 13. They must match the numbers used in serialized data;
     * changing one makes earlier bytes decode into a different field or into none.
     */
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int DOCUMENT_STORE_OPTIMIZE_LATENCY_MS_FIELD_NUMBER = 2;
    public static final int INDEX_RESTORATION_LATENCY_MS_FIELD_NUMBER = 3;
    public static final int NUM_ORIGINAL_DOCUMENTS_FIELD_NUMBER = 4;
    public static final int NUM_DELETED_DOCUMENTS_FIELD_NUMBER = 5;
    public static final int NUM_EXPIRED_DOCUMENTS_FIELD_NUMBER = 6;
    public static final int STORAGE_SIZE_BEFORE_FIELD_NUMBER = 7;
    public static final int STORAGE_SIZE_AFTER_FIELD_NUMBER = 8;
    public static final int TIME_SINCE_LAST_OPTIMIZE_MS_FIELD_NUMBER = 9;
    public static final int INDEX_RESTORATION_MODE_FIELD_NUMBER = 10;
    public static final int NUM_ORIGINAL_NAMESPACES_FIELD_NUMBER = 11;
    public static final int NUM_DELETED_NAMESPACES_FIELD_NUMBER = 12;
    public static final int TIME_SINCE_LAST_SUCCESSFUL_OPTIMIZE_MS_FIELD_NUMBER = 13;
    /**
     * Created and registered in the static initializer at the end of the class. newBuilder, parser
     * and every parseFrom overload start from it.
     */
    private static final OptimizeStatsProto DEFAULT_INSTANCE;
    /**
     * Written at most once, by the GET_PARSER case. It is volatile so that any thread that sees it
     * non-null also sees a fully constructed parser.
     */
    private static volatile Parser<OptimizeStatsProto> PARSER;

    /**
     * Each field owns one distinct bit of bitField0_. Has-methods test only that bit and ignore
     * the stored value, so setting one field never reports another as present.
     */
    @Override
    public boolean hasLatencyMs() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public int getLatencyMs() {
        return latencyMs_;
    }

    private void setLatencyMs(int value) {
        bitField0_ |= 0x00000001;
        latencyMs_ = value;
    }

    /**
     * Setters OR the bit in; clearers AND it out with the complement and reset the value. For
     * example, with bitField0_ = 0x41, clearStorageSizeBefore leaves 0x41 & ~0x40 = 0x01, so only
     * the latency bit remains.
     */
    private void clearLatencyMs() {
        bitField0_ = (bitField0_ & ~0x00000001);
        latencyMs_ = 0;
    }

    @Override
    public boolean hasDocumentStoreOptimizeLatencyMs() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public int getDocumentStoreOptimizeLatencyMs() {
        return documentStoreOptimizeLatencyMs_;
    }

    public final void setDocumentStoreOptimizeLatencyMs(int value) {
        bitField0_ |= 0x00000002;
        documentStoreOptimizeLatencyMs_ = value;
    }

    public final void clearDocumentStoreOptimizeLatencyMs() {
        bitField0_ = (bitField0_ & ~0x00000002);
        documentStoreOptimizeLatencyMs_ = 0;
    }

    @Override
    public boolean hasIndexRestorationLatencyMs() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public int getIndexRestorationLatencyMs() {
        return indexRestorationLatencyMs_;
    }

    private void setIndexRestorationLatencyMs(int value) {
        bitField0_ |= 0x00000004;
        indexRestorationLatencyMs_ = value;
    }

    private void clearIndexRestorationLatencyMs() {
        bitField0_ = (bitField0_ & ~0x00000004);
        indexRestorationLatencyMs_ = 0;
    }

    @Override
    public boolean hasNumOriginalDocuments() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public int getNumOriginalDocuments() {
        return numOriginalDocuments_;
    }

    public final void setNumOriginalDocuments(int value) {
        bitField0_ |= 0x00000008;
        numOriginalDocuments_ = value;
    }

    public final void clearNumOriginalDocuments() {
        bitField0_ = (bitField0_ & ~0x00000008);
        numOriginalDocuments_ = 0;
    }

    @Override
    public boolean hasNumDeletedDocuments() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public int getNumDeletedDocuments() {
        return numDeletedDocuments_;
    }

    private void setNumDeletedDocuments(int value) {
        bitField0_ |= 0x00000010;
        numDeletedDocuments_ = value;
    }

    private void clearNumDeletedDocuments() {
        bitField0_ = (bitField0_ & ~0x00000010);
        numDeletedDocuments_ = 0;
    }

    @Override
    public boolean hasNumExpiredDocuments() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    @Override
    public int getNumExpiredDocuments() {
        return numExpiredDocuments_;
    }

    private void setNumExpiredDocuments(int value) {
        bitField0_ |= 0x00000020;
        numExpiredDocuments_ = value;
    }

    private void clearNumExpiredDocuments() {
        bitField0_ = (bitField0_ & ~0x00000020);
        numExpiredDocuments_ = 0;
    }

    @Override
    public boolean hasStorageSizeBefore() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public long getStorageSizeBefore() {
        return storageSizeBefore_;
    }

    public final void setStorageSizeBefore(long value) {
        bitField0_ |= 0x00000040;
        storageSizeBefore_ = value;
    }

    public final void clearStorageSizeBefore() {
        bitField0_ = (bitField0_ & ~0x00000040);
        storageSizeBefore_ = 0L;
    }

    @Override
    public boolean hasStorageSizeAfter() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    @Override
    public long getStorageSizeAfter() {
        return storageSizeAfter_;
    }

    public final void setStorageSizeAfter(long value) {
        bitField0_ |= 0x00000080;
        storageSizeAfter_ = value;
    }

    public final void clearStorageSizeAfter() {
        bitField0_ = (bitField0_ & ~0x00000080);
        storageSizeAfter_ = 0L;
    }

    @Override
    public boolean hasTimeSinceLastOptimizeMs() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    @Override
    public long getTimeSinceLastOptimizeMs() {
        return timeSinceLastOptimizeMs_;
    }

    private void setTimeSinceLastOptimizeMs(long value) {
        bitField0_ |= 0x00000100;
        timeSinceLastOptimizeMs_ = value;
    }

    private void clearTimeSinceLastOptimizeMs() {
        bitField0_ = (bitField0_ & ~0x00000100);
        timeSinceLastOptimizeMs_ = 0L;
    }

    /**
     * Its presence mask is 0x200 even though its field number is 13. Only the mask, not the
     * number, decides which bit this field uses.
     */
    @Override
    public boolean hasTimeSinceLastSuccessfulOptimizeMs() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    @Override
    public long getTimeSinceLastSuccessfulOptimizeMs() {
        return timeSinceLastSuccessfulOptimizeMs_;
    }

    public final void setTimeSinceLastSuccessfulOptimizeMs(long value) {
        bitField0_ |= 0x00000200;
        timeSinceLastSuccessfulOptimizeMs_ = value;
    }

    public final void clearTimeSinceLastSuccessfulOptimizeMs() {
        bitField0_ = (bitField0_ & ~0x00000200);
        timeSinceLastSuccessfulOptimizeMs_ = 0L;
    }

    @Override
    public boolean hasIndexRestorationMode() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    @Override
    public IndexRestorationMode getIndexRestorationMode() {
        // A cleared field holds 0 and reads as INDEX_TRANSLATION. If indexRestorationMode_ held 5,
        // forNumber would return null and this would also fall back to INDEX_TRANSLATION. Use
        // hasIndexRestorationMode to tell a chosen INDEX_TRANSLATION from an absent one.
        IndexRestorationMode result = IndexRestorationMode.forNumber(indexRestorationMode_);
        return result == null ? IndexRestorationMode.INDEX_TRANSLATION : result;
    }

    public final void setIndexRestorationMode(IndexRestorationMode value) {
        // getNumber runs before the bit is set, so a null value throws NullPointerException and
        // leaves both the stored number and bitField0_ untouched.
        indexRestorationMode_ = value.getNumber();
        bitField0_ |= 0x00000400;
    }

    /**
     * Resets to number 0, which the getter reports as INDEX_TRANSLATION, but has then returns
     * false.
     */
    public final void clearIndexRestorationMode() {
        bitField0_ = (bitField0_ & ~0x00000400);
        indexRestorationMode_ = 0;
    }

    @Override
    public boolean hasNumOriginalNamespaces() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    @Override
    public int getNumOriginalNamespaces() {
        return numOriginalNamespaces_;
    }

    public final void setNumOriginalNamespaces(int value) {
        bitField0_ |= 0x00000800;
        numOriginalNamespaces_ = value;
    }

    public final void clearNumOriginalNamespaces() {
        bitField0_ = (bitField0_ & ~0x00000800);
        numOriginalNamespaces_ = 0;
    }

    @Override
    public boolean hasNumDeletedNamespaces() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    @Override
    public int getNumDeletedNamespaces() {
        return numDeletedNamespaces_;
    }

    public final void setNumDeletedNamespaces(int value) {
        bitField0_ |= 0x00001000;
        numDeletedNamespaces_ = value;
    }

    public final void clearNumDeletedNamespaces() {
        bitField0_ = (bitField0_ & ~0x00001000);
        numDeletedNamespaces_ = 0;
    }

    /**
     * The builder starts from the default instance, so every field reads as absent until set.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts the builder from the prototype's values and presence bits. Later mutators change the
     * builder's own copy, not the prototype.
     */
    public static Builder newBuilder(OptimizeStatsProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Decodes one complete serialized message and raises InvalidProtocolBufferException on
     * malformed input. Fields absent from the bytes keep their presence bits clear and their
     * values zero.
     */
    public static OptimizeStatsProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Same as the single-argument form, but the runtime also receives the extension registry to
     * consult while parsing.
     */
    public static OptimizeStatsProto parseFrom(
            ByteBuffer data,
            com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OptimizeStatsProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OptimizeStatsProto parseFrom(
            ByteString data,
            com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OptimizeStatsProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OptimizeStatsProto parseFrom(
            byte[] data,
            com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Treats the rest of the stream as one message, so any bytes after it would be read as more
     * fields. Read failures surface as IOException.
     */
    public static OptimizeStatsProto parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OptimizeStatsProto parseFrom(
            InputStream input,
            com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * with prefixes can be read back-to-back from one stream.
     */
    public static OptimizeStatsProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OptimizeStatsProto parseDelimitedFrom(
            InputStream input,
            com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses from a CodedInputStream the caller has already positioned; no length prefix is
     * expected.
     */
    public static OptimizeStatsProto parseFrom(
            com.google.android.icing.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OptimizeStatsProto parseFrom(
            com.google.android.icing.protobuf.CodedInputStream input,
            com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Both this and defaultInstance return the same shared object. Because every builder and
     * parser starts from it, it should be treated as read-only even though some instance setters
     * are public.
     */
    public static OptimizeStatsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OptimizeStatsProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case of dynamicMethod, so it
     * returns the same lazily created parser each time.
     */
    public static Parser<OptimizeStatsProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Static forwarders used by the Builder. Each takes the target instance explicitly and calls
     * the matching instance mutator, which updates both the value and its presence bit.
     */
    public static void setLatencyMs(OptimizeStatsProto instance, int value) {
        instance.setLatencyMs(value);
    }

    public static void clearLatencyMs(OptimizeStatsProto instance) {
        instance.clearLatencyMs();
    }

    public static void setDocumentStoreOptimizeLatencyMs(OptimizeStatsProto instance, int value) {
        instance.setDocumentStoreOptimizeLatencyMs(value);
    }

    public static void clearDocumentStoreOptimizeLatencyMs(OptimizeStatsProto instance) {
        instance.clearDocumentStoreOptimizeLatencyMs();
    }

    public static void setIndexRestorationLatencyMs(OptimizeStatsProto instance, int value) {
        instance.setIndexRestorationLatencyMs(value);
    }

    public static void clearIndexRestorationLatencyMs(OptimizeStatsProto instance) {
        instance.clearIndexRestorationLatencyMs();
    }

    public static void setNumOriginalDocuments(OptimizeStatsProto instance, int value) {
        instance.setNumOriginalDocuments(value);
    }

    public static void clearNumOriginalDocuments(OptimizeStatsProto instance) {
        instance.clearNumOriginalDocuments();
    }

    public static void setNumDeletedDocuments(OptimizeStatsProto instance, int value) {
        instance.setNumDeletedDocuments(value);
    }

    public static void clearNumDeletedDocuments(OptimizeStatsProto instance) {
        instance.clearNumDeletedDocuments();
    }

    public static void setNumExpiredDocuments(OptimizeStatsProto instance, int value) {
        instance.setNumExpiredDocuments(value);
    }

    public static void clearNumExpiredDocuments(OptimizeStatsProto instance) {
        instance.clearNumExpiredDocuments();
    }

    public static void setStorageSizeBefore(OptimizeStatsProto instance, long value) {
        instance.setStorageSizeBefore(value);
    }

    public static void clearStorageSizeBefore(OptimizeStatsProto instance) {
        instance.clearStorageSizeBefore();
    }

    public static void setStorageSizeAfter(OptimizeStatsProto instance, long value) {
        instance.setStorageSizeAfter(value);
    }

    public static void clearStorageSizeAfter(OptimizeStatsProto instance) {
        instance.clearStorageSizeAfter();
    }

    public static void setTimeSinceLastOptimizeMs(OptimizeStatsProto instance, long value) {
        instance.setTimeSinceLastOptimizeMs(value);
    }

    public static void clearTimeSinceLastOptimizeMs(OptimizeStatsProto instance) {
        instance.clearTimeSinceLastOptimizeMs();
    }

    public static void setTimeSinceLastSuccessfulOptimizeMs(OptimizeStatsProto instance, long value) {
        instance.setTimeSinceLastSuccessfulOptimizeMs(value);
    }

    public static void clearTimeSinceLastSuccessfulOptimizeMs(OptimizeStatsProto instance) {
        instance.clearTimeSinceLastSuccessfulOptimizeMs();
    }

    /**
     * Passes a null value straight through, so the NullPointerException comes from the instance
     * setter's getNumber call.
     */
    public static void setIndexRestorationMode(OptimizeStatsProto instance, IndexRestorationMode value) {
        instance.setIndexRestorationMode(value);
    }

    public static void clearIndexRestorationMode(OptimizeStatsProto instance) {
        instance.clearIndexRestorationMode();
    }

    public static void setNumOriginalNamespaces(OptimizeStatsProto instance, int value) {
        instance.setNumOriginalNamespaces(value);
    }

    public static void clearNumOriginalNamespaces(OptimizeStatsProto instance) {
        instance.clearNumOriginalNamespaces();
    }

    public static void setNumDeletedNamespaces(OptimizeStatsProto instance, int value) {
        instance.setNumDeletedNamespaces(value);
    }

    public static void clearNumDeletedNamespaces(OptimizeStatsProto instance) {
        instance.clearNumDeletedNamespaces();
    }

    static {
        // The default instance has to exist before it is registered. Both steps run once during
        // class initialization, before any builder or parser can be requested.
        DEFAULT_INSTANCE = new OptimizeStatsProto();
        // Registration lets the runtime look up this default instance from the class object alone.
        GeneratedMessageLite.registerDefaultInstance(OptimizeStatsProto.class, DEFAULT_INSTANCE);
    }
}
