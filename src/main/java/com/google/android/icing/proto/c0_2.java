/*
 * Holds a message with two optional singular fields, a StatusProto and a k1_2 value, on the
 * protobuf-lite GeneratedMessageLite runtime. The nested builder b_2 calls copyOnWrite and then
 * forwards each change through the static helpers Hk to Mk. Those helpers reach instance mutators
 * that set, merge or clear one field and update its presence bit in bitField0_. Getters on both
 * classes return the field's default instance while it is null. Every parse starts from
 * DEFAULT_INSTANCE and uses a parser created once and kept in PARSER.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;
import app.index.SchemaResponseOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class c0_2 extends GeneratedMessageLite<c0_2, c0_2.b_2> implements SchemaResponseOrBuilder {
    private static volatile Parser<c0_2> PARSER = null;
    public static final int SCHEMA_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private static final c0_2 DEFAULT_INSTANCE = new c0_2();
    /**
     * Bit value 1 marks status_ (field 1) and bit value 2 marks schema_ (field 2).
     */
    private int bitField0_;
    /**
     * Null until set or merged, and again after Nk; getSchema hides the null.
     */
    private k1_2 schema_;
    private StatusProto status_;

    public static final class b_2 extends GeneratedMessageLite.Builder<c0_2, c0_2.b_2> implements SchemaResponseOrBuilder {
        /**
         * Sets the status outright after copyOnWrite gives the builder its own copy; yk merges
         * into the current status instead and wk clears it.
         */
        public c0_2.b_2 Ck(StatusProto value) {
            copyOnWrite();
            c0_2.Hk(this.instance, value);
            return this;
        }

        /**
         * builderForValue is built at once, so later edits to that builder do not reach this
         * message.
         */
        public c0_2.b_2 Bk(StatusProto.b_2 builderForValue) {
            copyOnWrite();
            c0_2.Hk(this.instance, builderForValue.build());
            return this;
        }

        public c0_2.b_2 yk(StatusProto value) {
            copyOnWrite();
            c0_2.Ik(this.instance, value);
            return this;
        }

        public c0_2.b_2 wk() {
            copyOnWrite();
            c0_2.Jk(this.instance);
            return this;
        }

        /**
         * Sets the k1_2 value outright; xk merges into the current value and vk clears it.
         */
        public c0_2.b_2 Ak(k1_2 value) {
            copyOnWrite();
            c0_2.Kk(this.instance, value);
            return this;
        }

        public c0_2.b_2 zk(k1_2.b_2 builderForValue) {
            copyOnWrite();
            c0_2.Kk(this.instance, builderForValue.build());
            return this;
        }

        public c0_2.b_2 xk(k1_2 value) {
            copyOnWrite();
            c0_2.Lk(this.instance, value);
            return this;
        }

        public c0_2.b_2 vk() {
            copyOnWrite();
            c0_2.Mk(this.instance);
            return this;
        }

        @Override
        public boolean g() {
            return this.instance.g();
        }

        @Override
        public StatusProto getStatus() {
            return this.instance.getStatus();
        }

        @Override
        public boolean x() {
            return this.instance.x();
        }

        @Override
        public k1_2 getSchema() {
            return this.instance.getSchema();
        }

        /**
         * Starts from DEFAULT_INSTANCE and copies it on the first change.
         */
        public b_2() {
            super(c0_2.DEFAULT_INSTANCE);
        }
    }

    /**
     * Fields stay null and bitField0_ stays zero, so a new instance has nothing marked present.
     */
    public c0_2() {
    }

    // Static entry points through which the builder mutates the message.
    public static c0_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Hk sets, Ik merges and Jk clears the status; Kk sets, Lk merges and Mk clears the k1_2
     * value.
     */
    public static void Hk(c0_2 message, StatusProto value) {
        message.il(value);
    }

    public static void Ik(c0_2 message, StatusProto value) {
        message.Rk(value);
    }

    public static void Jk(c0_2 message) {
        message.Ok();
    }

    public static void Kk(c0_2 message, k1_2 value) {
        message.hl(value);
    }

    public static void Lk(c0_2 message, k1_2 value) {
        message.Qk(value);
    }

    public static void Mk(c0_2 message) {
        message.Nk();
    }

    private void il(StatusProto value) {
        // getClass() throws NullPointerException on a null value before any field changes.
        value.getClass();
        this.status_ = value;
        this.bitField0_ |= 1;
    }

    private void Rk(StatusProto value) {
        value.getClass();
        // Reference check: an unset status or the StatusProto.Ok() default is replaced as is;
        // otherwise the fields of value are merged over a copy of the current status and built
        // without an initialization check.
        if (this.status_ == null || this.status_ == StatusProto.Ok()) {
            this.status_ = value;
        } else {
            this.status_ = StatusProto.Qk(this.status_).mergeFrom(value).buildPartial();
        }
        // The bit is set even when value is a default, so g then reports true.
        this.bitField0_ |= 1;
    }

    private void Ok() {
        this.status_ = null;
        // -2 clears only bit value 1; for example 3 & -2 = 2 keeps schema marked.
        this.bitField0_ &= -2;
    }

    public final void hl(k1_2 value) {
        value.getClass();
        this.schema_ = value;
        this.bitField0_ |= 2;
    }

    public final void Qk(k1_2 value) {
        value.getClass();
        // Same rule as Rk, with k1_2.Sk() as the default compared by reference.
        if (this.schema_ == null || this.schema_ == k1_2.Sk()) {
            this.schema_ = value;
        } else {
            this.schema_ = k1_2.Wk(this.schema_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void Nk() {
        this.schema_ = null;
        // -3 clears only bit value 2; for example 3 & -3 = 1 keeps status marked.
        this.bitField0_ &= -3;
    }

    @Override
    public boolean g() {
        // True from a set or merge until a clear, even when the stored status equals the default.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public StatusProto getStatus() {
        return this.status_ == null ? StatusProto.Ok() : this.status_;
    }

    @Override
    public boolean x() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public k1_2 getSchema() {
        // Falls back to k1_2.Sk(), so only x tells an unset schema from a default one.
        return this.schema_ == null ? k1_2.Sk() : this.schema_;
    }

    public static c0_2 Pk() {
        return DEFAULT_INSTANCE;
    }

    /**
     * New builder from the empty default; Tk instead pre-fills from prototype.
     */
    public static c0_2.b_2 Sk() {
        return (c0_2.b_2) DEFAULT_INSTANCE.createBuilder();
    }

    public static c0_2.b_2 Tk(c0_2 prototype) {
        return (c0_2.b_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Each parse overload uses DEFAULT_INSTANCE as the template and throws on malformed input:
     * InvalidProtocolBufferException for bytes and buffers, IOException for streams.
     */
    public static c0_2 Wk(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static c0_2 Xk(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static c0_2 el(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static c0_2 fl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Uk and al both read an InputStream but call different runtime entry points, lk and rk, as Vk
     * and bl do with mk and sk.
     */
    public static c0_2 Uk(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static c0_2 Vk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static c0_2 al(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static c0_2 bl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static c0_2 Yk(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static c0_2 Zk(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static c0_2 cl(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static c0_2 dl(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<c0_2> gl() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new c0_2();
            case NEW_BUILDER:
                return new c0_2.b_2();
            case BUILD_MESSAGE_INFO:
                // Read by position with the info string, so these names must match the fields and
                // keep their order.
                Object[] objects = new Object[]{"bitField0_", "status_", "schema_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER, so only one parser is ever
                // installed.
                Parser<c0_2> parser = PARSER;
                if (parser == null) {
                    synchronized (c0_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized in every case and ignores the SET request.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is built and registers it so the runtime can find the
        // default by class.
        GeneratedMessageLite.registerDefaultInstance(c0_2.class, DEFAULT_INSTANCE);
    }
}
