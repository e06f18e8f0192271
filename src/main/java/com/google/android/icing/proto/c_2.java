/*
 * Holds a protobuf-lite message with three optional fields: a nested w0_2.b_2 value in field 1,
 * the long creationTimeMs_ in field 2 and the boolean isCommitted_ in field 3. Whether each field
 * is present is kept as one bit of bitField0_, with values 1, 2 and 4. The setters set these bits,
 * the clear methods reset them, and aj, le and z9 read them. The nested builder b_2 calls
 * copyOnWrite before each change and then passes the change to the instance's mutators. Parsing
 * and builder creation all start from the single DEFAULT_INSTANCE registered in the static block.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class c_2 extends GeneratedMessageLite<c_2, c_2.b_2> implements d_2 {
    public static final int BLOB_HANDLE_FIELD_NUMBER = 1;
    public static final int CREATION_TIME_MS_FIELD_NUMBER = 2;
    public static final int IS_COMMITTED_FIELD_NUMBER = 3;
    private static final c_2 DEFAULT_INSTANCE;
    private static volatile Parser<c_2> PARSER;
    /**
     * Presence bits: 1 for blobHandle_, 2 for creationTimeMs_, 4 for isCommitted_. A set bit means
     * the field was assigned, even if it was assigned 0 or false.
     */
    private int bitField0_;
    /**
     * Null until set. The getter w8 substitutes the value from w0_2.b_2.Ok(), so callers of w8
     * never see null.
     */
    private w0_2.b_2 blobHandle_;
    private long creationTimeMs_;
    private boolean isCommitted_;

    /**
     * Each mutator calls copyOnWrite before it touches instance, so a message already returned by
     * build keeps its values. The read methods pass straight through without copying.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<c_2, c_2.b_2> implements d_2 {
        public b_2() {
            super(c_2.DEFAULT_INSTANCE);
        }

        /**
         * Replaces any stored handle outright through il, unlike yk, which merges.
         */
        public b_2 Ak(w0_2.b_2 value) {
            copyOnWrite();
            this.instance.il(value);
            return this;
        }

        public b_2 Bk(long value) {
            copyOnWrite();
            this.instance.jl(value);
            return this;
        }

        public b_2 Ck(boolean value) {
            copyOnWrite();
            this.instance.kl(value);
            return this;
        }

        @Override
        public boolean aj() {
            return this.instance.aj();
        }

        @Override
        public boolean le() {
            return this.instance.le();
        }

        @Override
        public boolean z9() {
            return this.instance.z9();
        }

        public b_2 vk() {
            copyOnWrite();
            this.instance.Ok();
            return this;
        }

        @Override
        public w0_2.b_2 w8() {
            return this.instance.w8();
        }

        public b_2 wk() {
            copyOnWrite();
            this.instance.Pk();
            return this;
        }

        @Override
        public long xa() {
            return this.instance.xa();
        }

        public b_2 xk() {
            copyOnWrite();
            this.instance.Qk();
            return this;
        }

        /**
         * Merges into an existing handle instead of replacing it. See Sk for the rule.
         */
        public b_2 yk(w0_2.b_2 value) {
            copyOnWrite();
            this.instance.Sk(value);
            return this;
        }

        @Override
        public boolean vg() {
            return this.instance.vg();
        }

        /**
         * Calls build on builderForValue first and stores that result, replacing any handle.
         */
        public b_2 zk(w0_2.b_2.a_2 builderForValue) {
            copyOnWrite();
            this.instance.il(builderForValue.build());
            return this;
        }
    }

    static {
        // Must run before any builder is made, because the b_2 constructor reads DEFAULT_INSTANCE.
        // Registering the instance lets the runtime look it up by class.
        c_2 defaultInstance = new c_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(c_2.class, defaultInstance);
    }

    public final void Ok() {
        this.blobHandle_ = null;
        // -2 is ~1, so only bit 0 is cleared. For example, bitField0_ 7 becomes 6, and le and z9
        // still report true.
        this.bitField0_ &= -2;
    }

    public final void Pk() {
        // -3 is ~2, so only the creation-time bit is cleared. For example, 6 becomes 4.
        this.bitField0_ &= -3;
        this.creationTimeMs_ = 0;
    }

    public final void Qk() {
        // -5 is ~4, so only the committed bit is cleared. For example, 5 becomes 1.
        this.bitField0_ &= -5;
        this.isCommitted_ = false;
    }

    /**
     * Merges rather than replaces. When no real handle is stored (null, or the same object as the
     * Ok() fallback), value is taken as it is. Otherwise the stored handle is copied into a
     * builder via Qk, value is merged over it, and buildPartial gives the result. Bit 0 is set in
     * both paths.
     */
    public final void Sk(w0_2.b_2 value) {
        // A null value throws NullPointerException here, before any field or bit changes.
        value.getClass();
        w0_2.b_2 blobHandle = this.blobHandle_;
        if (blobHandle == null || blobHandle == w0_2.b_2.Ok()) {
            this.blobHandle_ = value;
        } else {
            this.blobHandle_ = w0_2.b_2.Qk(this.blobHandle_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    @Override
    public boolean aj() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean le() {
        return (this.bitField0_ & 2) != 0;
    }

    public final void il(w0_2.b_2 value) {
        value.getClass();
        this.blobHandle_ = value;
        this.bitField0_ |= 1;
    }

    public final void jl(long value) {
        // The bit is set even for 0, so le reports true after an explicit jl(0).
        this.bitField0_ |= 2;
        this.creationTimeMs_ = value;
    }

    public final void kl(boolean value) {
        this.bitField0_ |= 4;
        // As with jl, bit 4 is set even for false, so z9 stays true after kl(false).
        this.isCommitted_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the SET case below has nothing to
                // store.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new c_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // These names must match the declared fields exactly, with bitField0_ first and
                // the rest in field-number order. The runtime reads and writes the fields by these
                // names.
                Object[] objArr = {"bitField0_", "blobHandle_", "creationTimeMs_", "isCommitted_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking so the parser is created only once.
                Parser<c_2> parser = PARSER;
                if (parser == null) {
                    synchronized (c_2.class) {
                        // Reads PARSER again under the lock, because another thread may have
                        // created the parser after the first check. PARSER is volatile, so readers
                        // that skip the lock still see a fully built parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other method kind is not handled by this message.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean z9() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public w0_2.b_2 w8() {
        w0_2.b_2 blobHandle = this.blobHandle_;
        // Never returns null: an unset handle reads as the Ok() fallback. Use aj, not a null
        // check, to test whether the handle is present.
        return blobHandle == null ? w0_2.b_2.Ok() : blobHandle;
    }

    @Override
    public long xa() {
        return this.creationTimeMs_;
    }

    @Override
    public boolean vg() {
        return this.isCommitted_;
    }

    /**
     * Returns the shared default instance itself, not a copy.
     */
    public static c_2 Rk() {
        return DEFAULT_INSTANCE;
    }

    public static b_2 Tk() {
        return (b_2) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts a builder that already holds the fields of prototype, so a modified copy can be made.
     */
    public static b_2 Uk(c_2 prototype) {
        return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Every parse method below passes DEFAULT_INSTANCE so the runtime knows which message type to
     * build. The overloads that take an ExtensionRegistryLite also resolve extensions, and
     * malformed bytes raise InvalidProtocolBufferException.
     */
    public static c_2 dl(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static c_2 el(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static c_2 Xk(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static c_2 Yk(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static c_2 fl(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static c_2 gl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The stream overloads declare IOException, since reading the stream can fail as well as
     * decoding it.
     */
    public static c_2 Vk(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static c_2 Wk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static c_2 Zk(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static c_2 al(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static c_2 bl(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static c_2 cl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns the same parser that the GET_PARSER case creates lazily.
     */
    public static Parser<c_2> hl() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
