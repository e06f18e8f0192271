/*
 * Records one usage event for a document as a protobuf-lite message: a namespace string, a URI
 * string, a millisecond timestamp and a UsageType, each with its own presence bit in bitField0_.
 * The fields are changed through public set and clear methods on the message itself or through
 * UsageReportBuilder, which forwards each call to the instance it wraps and returns itself.
 * Parsing and builders start from DEFAULT_INSTANCE. dynamicMethod supplies the protobuf runtime
 * with instances, builders, the field layout (including an enum verifier) and a lazily created
 * shared parser. The nested UsageType enum maps the wire numbers 0 to 2 to its constants and back.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UsageReport extends GeneratedMessageLite<UsageReport, UsageReport.UsageReportBuilder> implements UsageReportOrBuilder
{
    /**
     * Wire field numbers 1 to 4, in the same order as the fields listed in BUILD_MESSAGE_INFO.
     */
    public static final int DOCUMENT_NAMESPACE_FIELD_NUMBER = 1;
    public static final int DOCUMENT_URI_FIELD_NUMBER = 2;
    public static final int USAGE_TIMESTAMP_MS_FIELD_NUMBER = 3;
    public static final int USAGE_TYPE_FIELD_NUMBER = 4;
    /**
     * Presence bits: 1 for namespace, 2 for URI, 4 for timestamp and 8 for usage type; for
     * example, a report with only the URI and type set holds 10.
     */
    private int bitField0_;
    private long usageTimestampMs_;
    /**
     * Holds the enum's wire number rather than the constant; getUsageType maps it back, and 0
     * corresponds to USAGE_TYPE1.
     */
    private int usageType_;
    /**
     * Both strings start out empty, and the clear methods restore them from the default instance,
     * whose strings are never set.
     */
    private String documentNamespace_ = "";
    private String documentUri_ = "";
    private static final UsageReport DEFAULT_INSTANCE;
    private static volatile Parser<UsageReport> PARSER;

    @Override
    public long getTimestampMs() {
        // Returns 0 when unset; hasTimestampMs distinguishes an unset timestamp from an explicit
        // 0.
        return this.usageTimestampMs_;
    }

    @Override
    public boolean hasTimestampMs() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getDocumentUri() {
        return this.documentUri_;
    }

    @Override
    public ByteString getDocumentUriBytes() {
        // Encodes the stored String to UTF-8 on every call rather than caching the bytes.
        return ByteString.copyFromUtf8(this.documentUri_);
    }

    @Override
    public boolean hasDocumentUri() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getNamespaceName() {
        return this.documentNamespace_;
    }

    @Override
    public ByteString getNamespaceNameBytes() {
        return ByteString.copyFromUtf8(this.documentNamespace_);
    }

    @Override
    public boolean hasNamespaceName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final void clearDocumentNamespace() {
        this.bitField0_ &= -2;
        // -2 is ~1, so only the namespace bit is dropped; the value is taken back from the default
        // instance.
        this.documentNamespace_ = getDefaultInstance().getNamespaceName();
    }

    public final void setDocumentNamespace(String value) {
        // A null value throws NullPointerException here, before the bit is set.
        value.getClass();
        this.bitField0_ |= 1;
        this.documentNamespace_ = value;
    }

    public final void setDocumentNamespaceBytes(ByteString value) {
        // Decodes the bytes as UTF-8 and marks the namespace present; a null argument fails on
        // toStringUtf8 before the bit changes.
        this.documentNamespace_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public final void clearDocumentUri() {
        this.bitField0_ &= -3;
        // -3 is ~2, so only the URI bit is cleared; for example, bitField0_ 15 becomes 13.
        this.documentUri_ = getDefaultInstance().getDocumentUri();
    }

    public final void setDocumentUri(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.documentUri_ = value;
    }

    public final void setDocumentUriBytes(ByteString value) {
        this.documentUri_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    public final void clearUsageTimestampMs() {
        this.bitField0_ &= -5;
        // -5 is ~4; the timestamp goes back to 0 and hasTimestampMs becomes false.
        this.usageTimestampMs_ = 0;
    }

    public final void setUsageTimestampMs(long value) {
        // Any long is accepted, including 0 and negative values, and the timestamp is marked
        // present.
        this.bitField0_ |= 4;
        this.usageTimestampMs_ = value;
    }

    @Override
    public UsageType getUsageType() {
        // forNumber returns null for any number other than 0, 1 or 2; for example, a stored 5
        // yields null and the getter falls back to USAGE_TYPE1. That is the same result as an
        // unset field, so check hasUsageType to tell them apart.
        UsageType result = UsageType.forNumber(this.usageType_);
        return result == null ? UsageType.USAGE_TYPE1 : result;
    }

    @Override
    public boolean hasUsageType() {
        return (this.bitField0_ & 8) != 0;
    }

    public final void clearUsageType() {
        this.bitField0_ &= -9;
        // Resetting to 0 still reads as USAGE_TYPE1 through getUsageType, while -9 (~8) clears the
        // presence bit so hasUsageType turns false.
        this.usageType_ = 0;
    }

    public final void setUsageType(UsageType value) {
        // Stores the constant's wire number; a null value throws NullPointerException from
        // getNumber before the bit is set.
        this.usageType_ = value.getNumber();
        this.bitField0_ |= 8;
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE as the prototype to GeneratedMessageLite;
     * malformed bytes surface as InvalidProtocolBufferException.
     */
    public static UsageReport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UsageReport parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsageReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UsageReport parseFrom(byte[] data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsageReport parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static UsageReport parseFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UsageReport parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static UsageReport parseDelimitedFrom(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UsageReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UsageReport parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UsageReport parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static UsageReport parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UsageReportBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UsageReportBuilder newBuilder(UsageReport prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Called by the protobuf-lite runtime to create instances and builders, describe the
        // fields and obtain the parser; any other request throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UsageReport();
            case NEW_BUILDER:
                return new UsageReportBuilder();
            case BUILD_MESSAGE_INFO:
                // The field names are given as strings in field-number order, with the UsageType
                // verifier placed right after usageType_ so the runtime can check enum numbers
                // with isInRange; renaming a field without updating this array breaks
                // serialization.
                Object[] objects = {"bitField0_", "documentNamespace_", "documentUri_", "usageTimestampMs_", "usageType_", UsageType.internalGetVerifier()};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking.
                Parser<UsageReport> parser = PARSER;
                if (parser == null) {
                    synchronized(UsageReport.class) {
                        // PARSER is read again under the lock, so threads racing past the first
                        // check create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized unconditionally; the SET request is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static UsageReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UsageReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Runs at class load, so the default instance is registered before any parse or newBuilder
        // call can use it.
        GeneratedMessageLite.registerDefaultInstance(UsageReport.class, DEFAULT_INSTANCE = new UsageReport());
    }

    /**
     * The getters read through to the wrapped instance, and each setter and clearer forwards to
     * the message's own method and returns this for chaining.
     */
    public static final class UsageReportBuilder extends GeneratedMessageLite.Builder<UsageReport, UsageReportBuilder> implements UsageReportOrBuilder {
        public UsageReportBuilder() {
            // Starts from the shared default instance.
            super(UsageReport.DEFAULT_INSTANCE);
        }

        @Override
        public long getTimestampMs() {
            return this.instance.getTimestampMs();
        }

        @Override
        public boolean hasTimestampMs() {
            return this.instance.hasTimestampMs();
        }

        @Override
        public String getDocumentUri() {
            return this.instance.getDocumentUri();
        }

        @Override
        public ByteString getDocumentUriBytes() {
            return this.instance.getDocumentUriBytes();
        }

        @Override
        public String getNamespaceName() {
            return this.instance.getNamespaceName();
        }

        @Override
        public ByteString getNamespaceNameBytes() {
            return this.instance.getNamespaceNameBytes();
        }

        @Override
        public boolean hasNamespaceName() {
            return this.instance.hasNamespaceName();
        }

        public UsageReportBuilder clearDocumentNamespace() {
            this.lk();
            this.instance.clearDocumentNamespace();
            return this;
        }

        @Override
        public boolean hasDocumentUri() {
            return this.instance.hasDocumentUri();
        }

        public UsageReportBuilder clearDocumentUri() {
            this.lk();
            this.instance.clearDocumentUri();
            return this;
        }

        public UsageReportBuilder clearUsageTimestampMs() {
            this.lk();
            this.instance.clearUsageTimestampMs();
            return this;
        }

        @Override
        public UsageType getUsageType() {
            return this.instance.getUsageType();
        }

        @Override
        public boolean hasUsageType() {
            return this.instance.hasUsageType();
        }

        public UsageReportBuilder clearUsageType() {
            this.lk();
            this.instance.clearUsageType();
            return this;
        }

        public UsageReportBuilder setDocumentNamespace(String value) {
            // The builder setters pass the value on unchanged, so null checks and UTF-8 decoding
            // happen in the message's own set methods.
            this.lk();
            this.instance.setDocumentNamespace(value);
            return this;
        }

        public UsageReportBuilder setDocumentNamespaceBytes(ByteString value) {
            this.lk();
            this.instance.setDocumentNamespaceBytes(value);
            return this;
        }

        public UsageReportBuilder setDocumentUri(String value) {
            this.lk();
            this.instance.setDocumentUri(value);
            return this;
        }

        public UsageReportBuilder setDocumentUriBytes(ByteString value) {
            this.lk();
            this.instance.setDocumentUriBytes(value);
            return this;
        }

        public UsageReportBuilder setUsageTimestampMs(long value) {
            this.lk();
            this.instance.setUsageTimestampMs(value);
            return this;
        }

        public UsageReportBuilder setUsageType(UsageType value) {
            this.lk();
            this.instance.setUsageType(value);
            return this;
        }
    }

    /**
     * Wire values 0, 1 and 2; forNumber maps numbers back to constants, and VALUE_MAP, valueOf and
     * the verifier all delegate to it.
     */
    public static enum UsageType implements com.google.android.icing.protobuf.Internal.EnumLite {
        USAGE_TYPE1(0),
        USAGE_TYPE2(1),
        USAGE_TYPE3(2);

        public static final int USAGE_TYPE1_VALUE = 0;
        public static final int USAGE_TYPE2_VALUE = 1;
        public static final int USAGE_TYPE3_VALUE = 2;
        /**
         * Lookup table the runtime can use to turn a wire number into a constant; like forNumber,
         * it returns null for unknown numbers.
         */
        public static final com.google.android.icing.protobuf.Internal.EnumLiteMap<UsageType> VALUE_MAP = new com.google.android.icing.protobuf.Internal.EnumLiteMap<UsageType>() {
            @Override
            public UsageType findValueByNumber(int number) {
                return UsageType.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Returns null rather than throwing for any number outside 0 to 2, for example -1 or 3.
         */
        public static UsageType forNumber(int v) {
            switch(v) {
                case 0:
                    return USAGE_TYPE1;
                case 1:
                    return USAGE_TYPE2;
                case 2:
                    return USAGE_TYPE3;
                default:
                    return null;
            }
        }

        @Deprecated
        public static UsageType valueOf(int v) {
            return forNumber(v);
        }

        public static com.google.android.icing.protobuf.Internal.EnumLiteMap<UsageType> internalGetValueMap() {
            return VALUE_MAP;
        }

        public static com.google.android.icing.protobuf.Internal.EnumVerifier internalGetVerifier() {
            return UsageTypeVerifier.VERIFIER;
        }

        /**
         * Each constant stores its wire number, matching the _VALUE constants above.
         */
        private UsageType(int value) {
            this.value = value;
        }

        public static final class UsageTypeVerifier implements com.google.android.icing.protobuf.Internal.EnumVerifier {
            /**
             * Single shared verifier, returned by internalGetVerifier.
             */
            public static final com.google.android.icing.protobuf.Internal.EnumVerifier VERIFIER = new UsageTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                // True exactly for 0, 1 and 2, the numbers forNumber recognizes.
                return UsageType.forNumber(number) != null;
            }
        }
    }
}
