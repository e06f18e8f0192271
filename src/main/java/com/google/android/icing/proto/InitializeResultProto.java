/*
 * Protobuf lite message pairing a StatusProto with an InitializeStatsProto, each a singular
 * message field whose presence is tracked by one bit in bitField0_ (0x1 for status, 0x2 for
 * stats). Readers use has/get accessors, and the getters fall back to the field type's default
 * instance when nothing is set. Status changes only through the nested Builder, which calls
 * copyOnWrite() before delegating to the message's private mutators; the stats mutators are also
 * public on the message itself. The static parseFrom overloads and newBuilder all start from
 * DEFAULT_INSTANCE. dynamicMethod answers the runtime's requests for new instances, builders,
 * field info and a lazily created shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;
import orbuilder.InitializeResultProtoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the status of an initialization together with its stats.
 */
public final class InitializeResultProto
    extends GeneratedMessageLite<
        InitializeResultProto, InitializeResultProto.Builder>
    implements InitializeResultProtoOrBuilder
{
    /**
     * Presence bits: 0x1 marks status_ as set and 0x2 marks initializeStats_. The has-methods test
     * these bits instead of null-checking the fields.
     */
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private StatusProto status_;
    @Override
    public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public StatusProto getStatus() {
        // Never returns null, because an unset field yields StatusProto's default instance. Only
        // hasStatus() can tell an unset field from one explicitly set to the default.
        return status_ == null ? StatusProto.getDefaultInstance() : status_;
    }
    private void setStatus(StatusProto value) {
        // value.getClass() throws NullPointerException on a null argument before any state
        // changes, so null is never stored and never marks the field present.
        value.getClass();
        status_ = value;
        bitField0_ |= 0x00000001;
    }
    private void mergeStatus(StatusProto value) {
        value.getClass();
        // When nothing or only the default is held, merging simply adopts value. Otherwise value's
        // set fields are merged over a copy of the current status through its builder.
        if (status_ == null || status_ == StatusProto.getDefaultInstance()) {
            status_ = value;
        } else {
            // buildPartial skips the required-field check, so building the merged result does not
            // throw on an incomplete message.
            status_ =
        StatusProto.newBuilder(status_).mergeFrom(value).buildPartial();
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * Clearing nulls the reference and drops bit 0x1, so getStatus() falls back to the default
     * instance again.
     */
    private void clearStatus() {  status_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int INITIALIZE_STATS_FIELD_NUMBER = 2;
    private InitializeStatsProto initializeStats_;
    @Override
    public boolean hasInitializeStats() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public InitializeStatsProto getInitializeStats() {
        // Same fallback as getStatus(): an unset field returns InitializeStatsProto's default
        // instance rather than null.
        return initializeStats_ == null ? InitializeStatsProto.getDefaultInstance() : initializeStats_;
    }
    /**
     * These stats mutators are public, so a caller can change initializeStats_ directly on a
     * message without a Builder's copyOnWrite step.
     */
    public final void setInitializeStats(InitializeStatsProto value) {
        value.getClass();
        initializeStats_ = value;
        bitField0_ |= 0x00000002;
    }
    public final void mergeInitializeStats(InitializeStatsProto value) {
        value.getClass();
        // The same merge rule as status applies: adopt value when empty or default, otherwise
        // merge value into a copy of the current stats.
        if (initializeStats_ == null || initializeStats_ == InitializeStatsProto.getDefaultInstance()) {
            initializeStats_ = value;
        } else {
            initializeStats_ =
        InitializeStatsProto.newBuilder(initializeStats_).mergeFrom(value).buildPartial();
        }
        bitField0_ |= 0x00000002;
    }
    public final void clearInitializeStats() {  initializeStats_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Each parseFrom overload passes its input to the base class parse helper, with
     * DEFAULT_INSTANCE as the type template. Malformed bytes raise InvalidProtocolBufferException.
     */
    public static InitializeResultProto parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InitializeResultProto parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeResultProto parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InitializeResultProto parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeResultProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static InitializeResultProto parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static InitializeResultProto parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static InitializeResultProto parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can be read
     * in turn from one stream. Returns null when the stream is already at its end.
     */
    public static InitializeResultProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InitializeResultProto parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static InitializeResultProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static InitializeResultProto parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The cast is needed because createBuilder is declared to return the base builder type.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InitializeResultProto prototype) {
        // The returned builder starts out holding prototype's field values.
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Builder for {@link InitializeResultProto}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InitializeResultProto, Builder>
            implements InitializeResultProtoOrBuilder {
        // Construct using InitializeResultProto.newBuilder()
        public Builder() {
            // The builder's working instance starts as DEFAULT_INSTANCE. copyOnWrite() in each
            // mutator replaces it with a private mutable copy before the first change.
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasStatus() {
            // Reads go straight to the working instance, so they reflect every change made through
            // this builder so far.
            return instance.hasStatus();
        }
        @Override
        public StatusProto getStatus() {
            return instance.getStatus();
        }
        public Builder setStatus(StatusProto value) {
            // copyOnWrite() must run before the mutation so that a message already returned by
            // build() is not altered afterwards.
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        public Builder setStatus(
                StatusProto.Builder builderForValue) {
            copyOnWrite();
            // The nested builder is built immediately, so later changes to builderForValue do not
            // reach this field.
            instance.setStatus(builderForValue.build());
            return this;
        }
        public Builder mergeStatus(StatusProto value) {
            copyOnWrite();
            instance.mergeStatus(value);
            return this;
        }
        public Builder clearStatus() {  copyOnWrite();
            instance.clearStatus();
            return this;
        }

        @Override
        public boolean hasInitializeStats() {
            return instance.hasInitializeStats();
        }
        @Override
        public InitializeStatsProto getInitializeStats() {
            return instance.getInitializeStats();
        }
        public Builder setInitializeStats(InitializeStatsProto value) {
            copyOnWrite();
            instance.setInitializeStats(value);
            return this;
        }
        public Builder setInitializeStats(
                InitializeStatsProto.Builder builderForValue) {
            copyOnWrite();
            instance.setInitializeStats(builderForValue.build());
            return this;
        }
        public Builder mergeInitializeStats(InitializeStatsProto value) {
            copyOnWrite();
            instance.mergeInitializeStats(value);
            return this;
        }
        public Builder clearInitializeStats() {  copyOnWrite();
            instance.clearInitializeStats();
            return this;
        }
    }
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The lite runtime calls this with a MethodToInvoke tag instead of using reflection. Any
        // tag not handled below falls through to UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new InitializeResultProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These field names are passed in order, together with info, to newMessageInfo.
                // The runtime builds the layout it uses for parsing and serializing from them.
                Object[] objects = new Object[] {
                        "bitField0_",
                        "status_",
                        "initializeStats_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without a lock and, if
                // null, rechecked under the class lock before being created. Because of this, only
                // one parser is ever published.
                Parser<InitializeResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (InitializeResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<InitializeResultProto>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Byte 1 reports the message as always initialized, so there is no memoized state
                // and the setter case below does nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final InitializeResultProto DEFAULT_INSTANCE;
    static {
        // The default instance is created and registered in the static initializer, so it exists
        // before any parse or builder call. registerDefaultInstance lets the runtime look it up by
        // class.
        InitializeResultProto defaultInstance = new InitializeResultProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                InitializeResultProto.class, defaultInstance);
    }

    public static InitializeResultProto getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily by the GET_PARSER case. It is volatile so other threads see the parser only
     * after it is fully built.
     */
    private static volatile Parser<InitializeResultProto> PARSER;

    public static Parser<InitializeResultProto> getParser() {
        // getParserForType routes back through dynamicMethod's GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
