/*
 * Wraps one optional StatusProto under field 1 of a response message, with presence tracked by
 * mask 1 of bitField0_. Its Builder forwards reads to O and routes each write through lk() and a
 * public static do* helper. The message's own setStatus, mergeStatus and clearStatus are private,
 * so code outside this class reaches them only through those helpers. Parsing, the parser and
 * builder creation all start from the DEFAULT_INSTANCE set in the static block, and dynamicMethod
 * serves the library's requests for instances, builders, field layout and the parser.
 */
package com.google.android.icing.proto;

import index.StatusResponseProtoOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StatusResponseProto extends GeneratedMessageLite<StatusResponseProto, StatusResponseProto.Builder> implements StatusResponseProtoOrBuilder {
    private static final StatusResponseProto DEFAULT_INSTANCE;
    /**
     * Built lazily under the class lock in the GET_PARSER case; volatile so an unlocked reader
     * never sees a half-constructed parser.
     */
    private static volatile Parser<StatusResponseProto> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Only mask 1 is used; hasStatus reads it rather than testing status_ for null.
     */
    private int bitField0_;
    /**
     * Null until set and again after clearStatus; getStatus then returns the StatusProto default
     * instance instead.
     */
    private StatusProto status_;

    public static final class Builder extends GeneratedMessageLite.Builder<StatusResponseProto, Builder> implements StatusResponseProtoOrBuilder {
        public Builder() {
            // Seeds the builder from DEFAULT_INSTANCE, which the static block must already have
            // assigned.
            super(StatusResponseProto.DEFAULT_INSTANCE);
        }

        @Override // index.StatusResponseProtoOrBuilder
        public boolean hasStatus() {
            // Read accessors forward straight to O and, unlike the mutators below, skip lk().
            return O.hasStatus();
        }

        @Override // index.StatusResponseProtoOrBuilder
        public StatusProto getStatus() {
            return O.getStatus();
        }

        public Builder setStatus(StatusProto value) {
            // Each mutator calls lk() before its do* helper and returns this for chaining.
            lk();
            StatusResponseProto.doSetStatus(O, value);
            return this;
        }

        public Builder setStatus(StatusProto.Builder builderForValue) {
            lk();
            // Converts the builder with build() first, then follows the same path as the message
            // overload.
            StatusResponseProto.doSetStatus(O, builderForValue.build());
            return this;
        }

        public Builder mergeStatus(StatusProto value) {
            lk();
            StatusResponseProto.doMergeStatus(O, value);
            return this;
        }

        public Builder clearStatus() {
            lk();
            StatusResponseProto.doClearStatus(O);
            return this;
        }
    }

    // Static helpers through which the builder mutates its message.
    public static void doClearStatus(StatusResponseProto statusResponseProto) {
        statusResponseProto.clearStatus();
    }

    public static void doMergeStatus(StatusResponseProto statusResponseProto, StatusProto statusProto) {
        statusResponseProto.mergeStatus(statusProto);
    }

    public static void doSetStatus(StatusResponseProto statusResponseProto, StatusProto statusProto) {
        statusResponseProto.setStatus(statusProto);
    }

    @Override // index.StatusResponseProtoOrBuilder
    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // index.StatusResponseProtoOrBuilder
    public StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        // The default-instance fallback means getStatus never returns null, even when hasStatus is
        // false.
        return statusProto == null ? StatusProto.getDefaultInstanceValue() : statusProto;
    }

    private void setStatus(StatusProto value) {
        // getClass() throws NullPointerException on null before status_ or the bit change.
        value.getClass();
        this.status_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeStatus(StatusProto value) {
        value.getClass();
        StatusProto statusProto = this.status_;
        // An unset field, or one holding the default instance by reference, is replaced by the
        // argument directly.
        if (statusProto == null || statusProto == StatusProto.getDefaultInstanceValue()) {
            this.status_ = value;
        } else {
            // Otherwise a StatusProto.newBuilder seeded with the current value is handed the
            // argument through qk, and buildPartial produces the new field value.
            this.status_ = StatusProto.newBuilder(this.status_).qk(value).buildPartial();
        }
        // Presence is set on both branches, including when the argument is a default instance.
        this.bitField0_ |= 1;
    }

    private void clearStatus() {
        this.status_ = null;
        // -2 is ~1, so bitField0_ goes from 1 to 0 and hasStatus turns false.
        this.bitField0_ &= -2;
    }

    public static StatusResponseProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusResponseProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parse overload passes DEFAULT_INSTANCE and the input to a GeneratedMessageLite
        // static; stream overloads declare IOException, byte-based ones
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }

    public static StatusResponseProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusResponseProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static StatusResponseProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusResponseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static StatusResponseProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatusResponseProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static StatusResponseProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusResponseProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static StatusResponseProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatusResponseProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static StatusResponseProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<StatusResponseProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Hd();
    }

    public static Builder newBuilderFrom(StatusResponseProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusResponseProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // These names must match the fields bitField0_ and status_ declared above.
                Object[] objects = {"bitField0_", "status_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read avoids the lock once the parser exists; the re-read inside the
                // lock keeps racing threads from creating two.
                Parser<StatusResponseProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusResponseProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1; the set request is ignored and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates and registers the default instance with GeneratedMessageLite; this is the only
        // assignment of the final DEFAULT_INSTANCE.
        StatusResponseProto statusResponseProto = new StatusResponseProto();
        DEFAULT_INSTANCE = statusResponseProto;
        GeneratedMessageLite.registerDefaultInstance(StatusResponseProto.class, statusResponseProto);
    }
}
