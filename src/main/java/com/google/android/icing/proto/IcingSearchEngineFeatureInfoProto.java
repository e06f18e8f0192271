/*
 * Holds one feature's status record as a protobuf-lite message: an enum number naming the flagged
 * feature, plus six optional booleans saying which stores or indexes need rebuilding. Each field's
 * presence is kept as one bit in bitField0_, so the message can tell an unset flag apart from one
 * explicitly set to false. Builder reads through to its wrapped instance and mutates it only after
 * copyOnWrite, using the static XOf helpers that forward to the instance setters and clearers. The
 * GeneratedMessageLite runtime gets new instances, builders, field metadata and the shared parser
 * from dynamicMethod, all based on the default instance made at class load.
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

/**
 * The public setters and clearers here change this instance in place, unlike Builder's methods,
 * which copy first; every static parse and newBuilder call starts from DEFAULT_INSTANCE.
 */
public final class IcingSearchEngineFeatureInfoProto extends GeneratedMessageLite<IcingSearchEngineFeatureInfoProto, IcingSearchEngineFeatureInfoProto.Builder> implements IcingSearchEngineFeatureInfoProtoOrBuilder {
    private static final IcingSearchEngineFeatureInfoProto DEFAULT_INSTANCE;
    /**
     * Wire field numbers do not follow the order of the constants below; for field n, the presence
     * bit is 1 << (n - 1). For example, embedding rebuild is field 7, so its bit is 64, and
     * integer index rebuild is field 5, so its bit is 16.
     */
    public static final int FEATURE_TYPE_FIELD_NUMBER = 1;
    public static final int NEEDS_DOCUMENT_STORE_REBUILD_FIELD_NUMBER = 2;
    public static final int NEEDS_EMBEDDING_INDEX_REBUILD_FIELD_NUMBER = 7;
    public static final int NEEDS_INTEGER_INDEX_REBUILD_FIELD_NUMBER = 5;
    public static final int NEEDS_QUALIFIED_ID_JOIN_INDEX_REBUILD_FIELD_NUMBER = 6;
    public static final int NEEDS_SCHEMA_STORE_REBUILD_FIELD_NUMBER = 3;
    public static final int NEEDS_TERM_INDEX_REBUILD_FIELD_NUMBER = 4;
    /**
     * Created lazily under the class lock in dynamicMethod. It is volatile so that a thread that
     * reads a non-null value also sees a fully built parser.
     */
    private static volatile Parser<IcingSearchEngineFeatureInfoProto> PARSER;
    // Presence bits of the optional fields, one per field in field-number order.
    private int bitField0_;
    /**
     * Holds the enum's number, not the constant itself; getFlaggedFeatureType turns any number
     * without a constant into UNKNOWN.
     */
    private int featureType_;
    /**
     * Each flag reads false until set, and clearing it resets it to false, so only its presence
     * bit separates unset from explicitly false.
     */
    private boolean needsDocumentStoreRebuild_;
    private boolean needsEmbeddingIndexRebuild_;
    private boolean needsIntegerIndexRebuild_;
    private boolean needsQualifiedIdJoinIndexRebuild_;
    private boolean needsSchemaStoreRebuild_;
    private boolean needsTermIndexRebuild_;

    /**
     * Numbers 0 through 6 map one-to-one to constants. 0 (UNKNOWN) is also what featureType_ holds
     * after clearFeatureType.
     */
    public enum FlaggedFeatureType implements Internal.EnumLite {
        UNKNOWN(0),
        FEATURE_HAS_PROPERTY_OPERATOR(1),
        FEATURE_EMBEDDING_INDEX(2),
        FEATURE_SCORABLE_PROPERTIES(3),
        FEATURE_EMBEDDING_QUANTIZATION(4),
        FEATURE_SCHEMA_DATABASE(5),
        FEATURE_QUALIFIED_ID_JOIN_INDEX_V3(6);
        
        public static final int FEATURE_EMBEDDING_INDEX_VALUE = 2;
        public static final int FEATURE_EMBEDDING_QUANTIZATION_VALUE = 4;
        public static final int FEATURE_HAS_PROPERTY_OPERATOR_VALUE = 1;
        public static final int FEATURE_QUALIFIED_ID_JOIN_INDEX_V3_VALUE = 6;
        public static final int FEATURE_SCHEMA_DATABASE_VALUE = 5;
        public static final int FEATURE_SCORABLE_PROPERTIES_VALUE = 3;
        public static final int UNKNOWN_VALUE = 0;
        public static final Internal.EnumLiteMap<FlaggedFeatureType> VALUE_MAP;
        private final int value;

        /**
         * Accepts exactly the numbers forNumber recognizes, 0 to 6; for example, 7 or -1 is
         * reported as out of range.
         */
        public static final class FeatureTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE;

            static {
                INSTANCE = new FeatureTypeVerifier();
            }

            @Override
            public boolean isInRange(int number) {
                // Delegating to forNumber keeps the verifier in step with the switch, so a new
                // constant only needs a new case there.
                return FlaggedFeatureType.forNumber(number) != null;
            }
        }

        static {
            // Lookup table handed to the runtime; like forNumber, it gives null for unrecognized
            // numbers.
            VALUE_MAP = new Internal.EnumLiteMap<FlaggedFeatureType>() {
                @Override
                public FlaggedFeatureType findValueByNumber(int number) {
                    return FlaggedFeatureType.forNumber(number);
                }
            };
        }

        /**
         * Same as forNumber, including returning null for unrecognized numbers.
         */
        @Deprecated
        public static FlaggedFeatureType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, not UNKNOWN, for numbers without a constant, e.g. forNumber(7). Callers
         * that need a non-null value must map null themselves, as getFlaggedFeatureType does.
         */
        public static FlaggedFeatureType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return FEATURE_HAS_PROPERTY_OPERATOR;
                case 2:
                    return FEATURE_EMBEDDING_INDEX;
                case 3:
                    return FEATURE_SCORABLE_PROPERTIES;
                case 4:
                    return FEATURE_EMBEDDING_QUANTIZATION;
                case 5:
                    return FEATURE_SCHEMA_DATABASE;
                case 6:
                    return FEATURE_QUALIFIED_ID_JOIN_INDEX_V3;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FlaggedFeatureType> internalGetValueMap() {
            return VALUE_MAP;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return FeatureTypeVerifier.INSTANCE;
        }

        private FlaggedFeatureType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Builds a new array on every call, so callers may modify the result without affecting
         * later calls.
         */
        public static FlaggedFeatureType[] getAllValues() {
            return new FlaggedFeatureType[]{UNKNOWN, FEATURE_HAS_PROPERTY_OPERATOR, FEATURE_EMBEDDING_INDEX,
                    FEATURE_SCORABLE_PROPERTIES, FEATURE_EMBEDDING_QUANTIZATION, FEATURE_SCHEMA_DATABASE,
                    FEATURE_QUALIFIED_ID_JOIN_INDEX_V3};
        }
    }

    /**
     * Every read goes straight to the wrapped instance. Every setter and clearer calls copyOnWrite
     * first, so an instance that may be shared, such as the default instance the constructor
     * starts from, is copied before it changes.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<IcingSearchEngineFeatureInfoProto, Builder> implements IcingSearchEngineFeatureInfoProtoOrBuilder {
        public Builder() {
            super(IcingSearchEngineFeatureInfoProto.getDefaultInstanceForBuilder());
        }

        @Override
        public boolean hasFlaggedFeatureType() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).hasFlaggedFeatureType();
        }

        /**
         * A null value passes copyOnWrite and then fails with a NullPointerException when
         * setFeatureType calls getNumber on it; the presence bit stays unchanged.
         */
        public Builder setFeatureType(FlaggedFeatureType value) {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.setFeatureTypeOf(instance, value);
            return this;
        }

        @Override
        public boolean hasNeedsDocumentStoreRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).hasNeedsDocumentStoreRebuild();
        }

        @Override
        public boolean hasNeedsSchemaStoreRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).hasNeedsSchemaStoreRebuild();
        }

        @Override
        public boolean getNeedsQualifiedIdJoinIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).getNeedsQualifiedIdJoinIndexRebuild();
        }

        @Override
        public boolean hasNeedsIntegerIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).hasNeedsIntegerIndexRebuild();
        }

        @Override
        public boolean hasNeedsEmbeddingIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).hasNeedsEmbeddingIndexRebuild();
        }

        @Override
        public boolean getNeedsTermIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).getNeedsTermIndexRebuild();
        }

        @Override
        public boolean getNeedsSchemaStoreRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).getNeedsSchemaStoreRebuild();
        }

        @Override
        public boolean getNeedsEmbeddingIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).getNeedsEmbeddingIndexRebuild();
        }

        @Override
        public boolean hasNeedsQualifiedIdJoinIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).hasNeedsQualifiedIdJoinIndexRebuild();
        }

        @Override
        public boolean getNeedsDocumentStoreRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).getNeedsDocumentStoreRebuild();
        }

        @Override
        public boolean getNeedsIntegerIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).getNeedsIntegerIndexRebuild();
        }

        @Override
        public boolean hasNeedsTermIndexRebuild() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).hasNeedsTermIndexRebuild();
        }

        /**
         * Reads the wrapped instance, so an unrecognized stored number comes back as UNKNOWN here
         * too.
         */
        @Override
        public FlaggedFeatureType getFlaggedFeatureType() {
            return ((IcingSearchEngineFeatureInfoProto) this.instance).getFlaggedFeatureType();
        }

        /**
         * Clears the presence bit and resets the number to 0, so hasFlaggedFeatureType then
         * returns false and getFlaggedFeatureType returns UNKNOWN.
         */
        public Builder clearFeatureType() {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.clearFeatureTypeOf(instance);
            return this;
        }

        public Builder setNeedsDocumentStoreRebuild(boolean value) {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.setNeedsDocumentStoreRebuildOf(instance, value);
            return this;
        }

        public Builder clearNeedsDocumentStoreRebuild() {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.clearNeedsDocumentStoreRebuildOf(instance);
            return this;
        }

        public Builder setNeedsSchemaStoreRebuild(boolean value) {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.setNeedsSchemaStoreRebuildOf(instance, value);
            return this;
        }

        public Builder clearNeedsSchemaStoreRebuild() {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.clearNeedsSchemaStoreRebuildOf(instance);
            return this;
        }

        public Builder setNeedsTermIndexRebuild(boolean value) {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.setNeedsTermIndexRebuildOf(instance, value);
            return this;
        }

        public Builder clearNeedsTermIndexRebuild() {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.clearNeedsTermIndexRebuildOf(instance);
            return this;
        }

        public Builder setNeedsIntegerIndexRebuild(boolean value) {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.setNeedsIntegerIndexRebuildOf(instance, value);
            return this;
        }

        public Builder clearNeedsIntegerIndexRebuild() {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.clearNeedsIntegerIndexRebuildOf(instance);
            return this;
        }

        public Builder setNeedsQualifiedIdJoinIndexRebuild(boolean value) {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.setNeedsQualifiedIdJoinIndexRebuildOf(instance, value);
            return this;
        }

        public Builder clearNeedsQualifiedIdJoinIndexRebuild() {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.clearNeedsQualifiedIdJoinIndexRebuildOf(instance);
            return this;
        }

        public Builder setNeedsEmbeddingIndexRebuild(boolean value) {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.setNeedsEmbeddingIndexRebuildOf(instance, value);
            return this;
        }

        public Builder clearNeedsEmbeddingIndexRebuild() {
            copyOnWrite();
            IcingSearchEngineFeatureInfoProto.clearNeedsEmbeddingIndexRebuildOf(instance);
            return this;
        }
    }

    /**
     * Single entry point the runtime uses to create instances and builders, get field metadata and
     * the default instance, and share one parser. Any other request throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IcingSearchEngineFeatureInfoProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Lists the presence word first, then fields 1 through 7 in field-number order.
                // The enum verifier comes right after featureType_, so the runtime can check
                // parsed enum numbers against the 0 to 6 range.
                Object[] objects = {"bitField0_", "featureType_", FlaggedFeatureType.internalGetVerifier(),
                        "needsDocumentStoreRebuild_", "needsSchemaStoreRebuild_", "needsTermIndexRebuild_",
                        "needsIntegerIndexRebuild_", "needsQualifiedIdJoinIndexRebuild_",
                        "needsEmbeddingIndexRebuild_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked lazy creation of the shared parser.
                Parser<IcingSearchEngineFeatureInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (IcingSearchEngineFeatureInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Always reports 1 (initialized) without checking any field, so there is nothing to
            // cache and the SET request returns null without storing anything.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Must run before any parse or newBuilder call, since they all go through
        // DEFAULT_INSTANCE. Registering it lets the runtime look the instance up by class.
        DEFAULT_INSTANCE = new IcingSearchEngineFeatureInfoProto();
        GeneratedMessageLite.registerDefaultInstance(IcingSearchEngineFeatureInfoProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same lazily created parser that the GET_PARSER case in dynamicMethod hands out.
     */
    public static Parser<IcingSearchEngineFeatureInfoProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static IcingSearchEngineFeatureInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Gives Builder's constructor its starting instance; copyOnWrite copies it before the first
     * change, so the shared default is never modified through a builder.
     */
    public static IcingSearchEngineFeatureInfoProto getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static forwarders that Builder uses to reach the instance mutators. Each Builder method
     * calls copyOnWrite before calling them, so they act on the builder's own copy.
     */
    public static void setFeatureTypeOf(IcingSearchEngineFeatureInfoProto proto, FlaggedFeatureType value) {
        proto.setFeatureType(value);
    }

    public static void clearNeedsIntegerIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto) {
        proto.clearNeedsIntegerIndexRebuild();
    }

    public static void setNeedsQualifiedIdJoinIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto, boolean value) {
        proto.setNeedsQualifiedIdJoinIndexRebuild(value);
    }

    public static void clearNeedsQualifiedIdJoinIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto) {
        proto.clearNeedsQualifiedIdJoinIndexRebuild();
    }

    public static void setNeedsEmbeddingIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto, boolean value) {
        proto.setNeedsEmbeddingIndexRebuild(value);
    }

    public static void clearNeedsEmbeddingIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto) {
        proto.clearNeedsEmbeddingIndexRebuild();
    }

    public static void clearFeatureTypeOf(IcingSearchEngineFeatureInfoProto proto) {
        proto.clearFeatureType();
    }

    public static void setNeedsDocumentStoreRebuildOf(IcingSearchEngineFeatureInfoProto proto, boolean value) {
        proto.setNeedsDocumentStoreRebuild(value);
    }

    public static void clearNeedsDocumentStoreRebuildOf(IcingSearchEngineFeatureInfoProto proto) {
        proto.clearNeedsDocumentStoreRebuild();
    }

    public static void setNeedsSchemaStoreRebuildOf(IcingSearchEngineFeatureInfoProto proto, boolean value) {
        proto.setNeedsSchemaStoreRebuild(value);
    }

    public static void clearNeedsSchemaStoreRebuildOf(IcingSearchEngineFeatureInfoProto proto) {
        proto.clearNeedsSchemaStoreRebuild();
    }

    public static void setNeedsTermIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto, boolean value) {
        proto.setNeedsTermIndexRebuild(value);
    }

    public static void clearNeedsTermIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto) {
        proto.clearNeedsTermIndexRebuild();
    }

    public static void setNeedsIntegerIndexRebuildOf(IcingSearchEngineFeatureInfoProto proto, boolean value) {
        proto.setNeedsIntegerIndexRebuild(value);
    }

    public static IcingSearchEngineFeatureInfoProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static IcingSearchEngineFeatureInfoProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Fields missing from the data stay unset, with their presence bits clear; malformed bytes
     * raise InvalidProtocolBufferException.
     */
    public static IcingSearchEngineFeatureInfoProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads from the buffer; the other ByteBuffer, byte array and ByteString forms differ only in
     * the input type and the optional extension registry.
     */
    public static IcingSearchEngineFeatureInfoProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IcingSearchEngineFeatureInfoProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public boolean hasFlaggedFeatureType() {
        // Bit 1 (field 1) records whether a feature type was set. The answer is independent of the
        // stored number, so after setFeatureType(UNKNOWN) this returns true.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasNeedsDocumentStoreRebuild() {
        // Bit 2 belongs to field 2, so it is set by setNeedsDocumentStoreRebuild even when the
        // value is false.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasNeedsSchemaStoreRebuild() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Returns false both when the flag was never set and when it was set to false; use
     * hasNeedsQualifiedIdJoinIndexRebuild (bit 32) to tell them apart.
     */
    @Override
    public boolean getNeedsQualifiedIdJoinIndexRebuild() {
        return this.needsQualifiedIdJoinIndexRebuild_;
    }

    @Override
    public boolean hasNeedsIntegerIndexRebuild() {
        // Field 5 uses bit 16; its position in this class does not change the mapping.
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasNeedsEmbeddingIndexRebuild() {
        // Field 7 uses bit 64, the highest bit used in bitField0_.
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public boolean getNeedsTermIndexRebuild() {
        return this.needsTermIndexRebuild_;
    }

    @Override
    public boolean getNeedsSchemaStoreRebuild() {
        return this.needsSchemaStoreRebuild_;
    }

    @Override
    public boolean getNeedsEmbeddingIndexRebuild() {
        return this.needsEmbeddingIndexRebuild_;
    }

    @Override
    public boolean hasNeedsQualifiedIdJoinIndexRebuild() {
        // Field 6 uses bit 32.
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public boolean getNeedsDocumentStoreRebuild() {
        return this.needsDocumentStoreRebuild_;
    }

    @Override
    public boolean getNeedsIntegerIndexRebuild() {
        return this.needsIntegerIndexRebuild_;
    }

    @Override
    public boolean hasNeedsTermIndexRebuild() {
        // Field 4 uses bit 8.
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public FlaggedFeatureType getFlaggedFeatureType() {
        // Maps the raw number through forNumber and falls back to UNKNOWN. For example,
        // featureType_ = 2 gives FEATURE_EMBEDDING_INDEX, while a stored 9 gives null from
        // forNumber and so UNKNOWN.
        FlaggedFeatureType result = FlaggedFeatureType.forNumber(this.featureType_);
        return result == null ? FlaggedFeatureType.UNKNOWN : result;
    }

    /**
     * value.getNumber() runs before the bit is set, so a null value throws with the message left
     * unchanged.
     */
    public final void setFeatureType(FlaggedFeatureType value) {
        this.featureType_ = value.getNumber();
        this.bitField0_ |= 1;
    }

    public final void clearFeatureType() {
        // -2 is ~1 in two's complement, so only bit 1 is cleared; for example, bitField0_ = 3
        // becomes 2, keeping the document-store bit.
        this.bitField0_ &= -2;
        this.featureType_ = 0;
    }

    /**
     * Unlike the clearers, this sets the presence bit even for false, so
     * hasNeedsDocumentStoreRebuild then returns true.
     */
    public final void setNeedsDocumentStoreRebuild(boolean value) {
        this.bitField0_ |= 2;
        this.needsDocumentStoreRebuild_ = value;
    }

    public final void clearNeedsDocumentStoreRebuild() {
        // -3 is ~2, so only the document-store bit is cleared; for example, 7 becomes 5.
        this.bitField0_ &= -3;
        this.needsDocumentStoreRebuild_ = false;
    }

    public final void setNeedsSchemaStoreRebuild(boolean value) {
        this.bitField0_ |= 4;
        this.needsSchemaStoreRebuild_ = value;
    }

    public final void clearNeedsSchemaStoreRebuild() {
        // -5 is ~4, clearing only the schema-store bit.
        this.bitField0_ &= -5;
        this.needsSchemaStoreRebuild_ = false;
    }

    public final void setNeedsTermIndexRebuild(boolean value) {
        this.bitField0_ |= 8;
        this.needsTermIndexRebuild_ = value;
    }

    public final void clearNeedsTermIndexRebuild() {
        // -9 is ~8, clearing only the term-index bit.
        this.bitField0_ &= -9;
        this.needsTermIndexRebuild_ = false;
    }

    public final void setNeedsIntegerIndexRebuild(boolean value) {
        this.bitField0_ |= 16;
        this.needsIntegerIndexRebuild_ = value;
    }

    public final void clearNeedsIntegerIndexRebuild() {
        // -17 is ~16, clearing only the integer-index bit.
        this.bitField0_ &= -17;
        this.needsIntegerIndexRebuild_ = false;
    }

    public final void setNeedsQualifiedIdJoinIndexRebuild(boolean value) {
        this.bitField0_ |= 32;
        this.needsQualifiedIdJoinIndexRebuild_ = value;
    }

    public final void clearNeedsQualifiedIdJoinIndexRebuild() {
        // -33 is ~32, clearing only the qualified-id-join bit.
        this.bitField0_ &= -33;
        this.needsQualifiedIdJoinIndexRebuild_ = false;
    }

    public final void setNeedsEmbeddingIndexRebuild(boolean value) {
        this.bitField0_ |= 64;
        this.needsEmbeddingIndexRebuild_ = value;
    }

    public final void clearNeedsEmbeddingIndexRebuild() {
        // -65 is ~64, clearing only the embedding-index bit; for example, 127 becomes 63.
        this.bitField0_ &= -65;
        this.needsEmbeddingIndexRebuild_ = false;
    }

    /**
     * Starts from the default instance, so every field is unset until a setter runs.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Seeds the builder with the prototype's fields, including which ones are present; later
     * builder changes go to the builder's own copy.
     */
    public static Builder newBuilder(IcingSearchEngineFeatureInfoProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}
