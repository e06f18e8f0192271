/*
 * Holds two optional long values as a protobuf-lite message, each paired with its own presence bit
 * in bitField0_, so an explicit 0 can be told apart from unset. The builder changes values by
 * calling a static ...For helper, which calls the instance mutator that updates both the value and
 * its bit together. Every static parse overload parses against DEFAULT_INSTANCE, and the runtime
 * reaches construction, schema and parser through dynamicMethod. Reads go through the shared
 * OptimizeStatusOrBuilder interface.
 */
package app.index.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field number 1 pairs with presence mask 1 and field number 2 with mask 2; every has, set and
 * clear method below relies on that pairing.
 */
public final class OptimizeStatus extends GeneratedMessageLite<OptimizeStatus, OptimizeStatus.OptimizeStatusBuilder> implements OptimizeStatusOrBuilder {
    public static final int LAST_ATTEMPTED_OPTIMIZE_RUN_TIME_MS_FIELD_NUMBER = 2;
    public static final int LAST_SUCCESSFUL_OPTIMIZE_RUN_TIME_MS_FIELD_NUMBER = 1;
    /**
     * Built lazily on the first GET_PARSER request in dynamicMethod; volatile so the
     * double-checked lock there publishes a fully built parser to other threads.
     */
    private static volatile Parser<OptimizeStatus> PARSER;
    /**
     * Presence bits: 1 marks the successful-run value as set and 2 the attempted-run value. Both
     * start at 0, so a new message reports neither present.
     */
    private int bitField0_;
    private long lastAttemptedOptimizeRunTimeMs_;
    private long lastSuccessfulOptimizeRunTimeMs_;
    private static final OptimizeStatus DEFAULT_INSTANCE = new OptimizeStatus();

    /**
     * Each mutator calls lk() before its static ...For helper and returns this so calls chain,
     * e.g.
     * newBuilder().setLastAttemptedOptimizeRunTimeMs(5).setLastSuccessfulOptimizeRunTimeMs(3).
     */
    public static final class OptimizeStatusBuilder extends GeneratedMessageLite.Builder<OptimizeStatus, OptimizeStatusBuilder> implements OptimizeStatusOrBuilder {
        public OptimizeStatusBuilder() {
            super(OptimizeStatus.getDefaultInstance());
        }

        @Override // app.index.proto.OptimizeStatusOrBuilder
        public boolean hasLastSuccessfulOptimizeRunTimeMs() {
            return this.O.hasLastSuccessfulOptimizeRunTimeMs();
        }

        @Override // app.index.proto.OptimizeStatusOrBuilder
        public long getLastAttemptedOptimizeRunTimeMs() {
            return this.O.getLastAttemptedOptimizeRunTimeMs();
        }

        @Override // app.index.proto.OptimizeStatusOrBuilder
        public boolean hasLastAttemptedOptimizeRunTimeMs() {
            return this.O.hasLastAttemptedOptimizeRunTimeMs();
        }

        @Override // app.index.proto.OptimizeStatusOrBuilder
        public long getLastSuccessfulOptimizeRunTimeMs() {
            return this.O.getLastSuccessfulOptimizeRunTimeMs();
        }

        public OptimizeStatusBuilder clearLastAttemptedOptimizeRunTimeMs() {
            lk();
            OptimizeStatus.clearLastAttemptedOptimizeRunTimeMsFor(this.O);
            return this;
        }

        public OptimizeStatusBuilder clearLastSuccessfulOptimizeRunTimeMs() {
            lk();
            OptimizeStatus.clearLastSuccessfulOptimizeRunTimeMsFor(this.O);
            return this;
        }

        /**
         * Any long is accepted, including 0 and negatives; the presence bit is set even for 0, so
         * hasLastAttemptedOptimizeRunTimeMs then returns true.
         */
        public OptimizeStatusBuilder setLastAttemptedOptimizeRunTimeMs(long value) {
            lk();
            OptimizeStatus.setLastAttemptedOptimizeRunTimeMsFor(this.O, value);
            return this;
        }

        public OptimizeStatusBuilder setLastSuccessfulOptimizeRunTimeMs(long value) {
            lk();
            OptimizeStatus.setLastSuccessfulOptimizeRunTimeMsFor(this.O, value);
            return this;
        }
    }

    static {
        // Registers the template with the runtime; DEFAULT_INSTANCE is initialized on an earlier
        // line, so a non-null value is passed here.
        GeneratedMessageLite.registerDefaultInstance(OptimizeStatus.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same single shared object as defaultInstance().
     */
    public static OptimizeStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridge the builder uses to reach the instance mutator; the argument is the message
     * being changed.
     */
    public static void clearLastAttemptedOptimizeRunTimeMsFor(OptimizeStatus currentBuilderInstance) {
        currentBuilderInstance.clearLastAttemptedOptimizeRunTimeMs();
    }

    public static void clearLastSuccessfulOptimizeRunTimeMsFor(OptimizeStatus currentBuilderInstance) {
        currentBuilderInstance.clearLastSuccessfulOptimizeRunTimeMs();
    }

    public static void setLastAttemptedOptimizeRunTimeMsFor(OptimizeStatus currentBuilderInstance, long value) {
        currentBuilderInstance.setLastAttemptedOptimizeRunTimeMs(value);
    }

    public static void setLastSuccessfulOptimizeRunTimeMsFor(OptimizeStatus currentBuilderInstance, long value) {
        currentBuilderInstance.setLastSuccessfulOptimizeRunTimeMs(value);
    }

    public static OptimizeStatus defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OptimizeStatusBuilder newBuilder() {
        return (OptimizeStatusBuilder) DEFAULT_INSTANCE.Hd();
    }

    /**
     * The returned builder starts from baseInstance's field values and presence bits.
     */
    public static OptimizeStatusBuilder newBuilderFrom(OptimizeStatus baseInstance) {
        return (OptimizeStatusBuilder) DEFAULT_INSTANCE.createBuilder(baseInstance);
    }

    public static OptimizeStatus parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static OptimizeStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Overloads taking ByteString, ByteBuffer or byte[] report malformed input as
     * InvalidProtocolBufferException, while stream overloads may also throw the broader
     * IOException.
     */
    public static OptimizeStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OptimizeStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OptimizeStatus parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OptimizeStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OptimizeStatus parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static OptimizeStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OptimizeStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OptimizeStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OptimizeStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OptimizeStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Hands out the same lazily built parser that the GET_PARSER case of dynamicMethod creates and
     * caches.
     */
    public static Parser<OptimizeStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * -3 is ~2, so only the attempted bit is dropped: with both set, bitField0_ goes from 3 to 3 &
     * -3 = 1. The value is zeroed as well, so the getter returns 0 afterwards.
     */
    public final void clearLastAttemptedOptimizeRunTimeMs() {
        this.bitField0_ &= -3;
        this.lastAttemptedOptimizeRunTimeMs_ = 0L;
    }

    /**
     * -2 is ~1, dropping only the successful bit: with both set, 3 & -2 = 2. The stored value
     * resets to 0.
     */
    public final void clearLastSuccessfulOptimizeRunTimeMs() {
        this.bitField0_ &= -2;
        this.lastSuccessfulOptimizeRunTimeMs_ = 0L;
    }

    @Override // app.index.proto.OptimizeStatusOrBuilder
    public boolean hasLastSuccessfulOptimizeRunTimeMs() {
        // True only between a set and the next clear, even when the value set was 0.
        return (this.bitField0_ & 1) != 0;
    }

    @Override // app.index.proto.OptimizeStatusOrBuilder
    public long getLastAttemptedOptimizeRunTimeMs() {
        // Returns 0 when unset, so callers need hasLastAttemptedOptimizeRunTimeMs to tell unset
        // apart from a stored 0.
        return this.lastAttemptedOptimizeRunTimeMs_;
    }

    @Override // app.index.proto.OptimizeStatusOrBuilder
    public boolean hasLastAttemptedOptimizeRunTimeMs() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.index.proto.OptimizeStatusOrBuilder
    public long getLastSuccessfulOptimizeRunTimeMs() {
        return this.lastSuccessfulOptimizeRunTimeMs_;
    }

    public final void setLastAttemptedOptimizeRunTimeMs(long value) {
        // The bit is raised whatever the value: setting 0 on a fresh message leaves the value at 0
        // but makes bitField0_ equal 2.
        this.bitField0_ |= 2;
        this.lastAttemptedOptimizeRunTimeMs_ = value;
    }

    public final void setLastSuccessfulOptimizeRunTimeMs(long value) {
        this.bitField0_ |= 1;
        this.lastSuccessfulOptimizeRunTimeMs_ = value;
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OptimizeStatus();
            case NEW_BUILDER:
                return new OptimizeStatusBuilder();
            case BUILD_MESSAGE_INFO:
                // Names the presence word first, then the fields in field-number order (1, then
                // 2); the runtime looks these up by name, so the strings must match the
                // declarations above.
                Object[] objects = {"bitField0_", "lastSuccessfulOptimizeRunTimeMs_", "lastAttemptedOptimizeRunTimeMs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Read once into a local, then re-checked under the class lock, so only one parser
                // is ever stored even when threads race on first use.
                Parser<OptimizeStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (OptimizeStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports initialized without checking any field; the SET case below has nothing
                // to store and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method value is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
