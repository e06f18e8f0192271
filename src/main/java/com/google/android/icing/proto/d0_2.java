/*
 * Holds a protobuf-lite message, read through PutResponseOrBuilder, with two optional nested
 * messages: a StatusProto in field 1 and an n1_2 in field 2. Bit value 1 of bitField0_ marks
 * status as present and bit value 2 marks the schema type config. The set, merge and clear methods
 * keep these bits in step with the fields, and the has methods read them. The nested builder b_2
 * runs copyOnWrite before each change and then calls the instance's mutators, including the
 * private status ones. Both getters fall back to a non-null object when their field is unset, so
 * presence must be tested with the has methods.
 */
package com.google.android.icing.proto;

import app.index.PutResponseOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class d0_2 extends GeneratedMessageLite<d0_2, d0_2.b_2> implements PutResponseOrBuilder {
    private static final d0_2 DEFAULT_INSTANCE;
    private static volatile Parser<d0_2> PARSER = null;
    public static final int SCHEMA_TYPE_CONFIG_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Bit value 1 marks status_ and 2 marks schemaTypeConfig_. The two bits are independent, so
     * both, either or neither may be set.
     */
    private int bitField0_;
    /**
     * Null when unset. getSchemaTypeConfig then returns n1_2.rl() instead.
     */
    private n1_2 schemaTypeConfig_;
    private StatusProto status_;

    public final void Nk() {
        this.schemaTypeConfig_ = null;
        // -3 is ~2, so only the config bit is cleared. For example, 3 becomes 1, and hasStatus
        // still reports true.
        this.bitField0_ &= -3;
    }

    /**
     * Merges into a stored config. If nothing real is stored (null, or the same object as the rl()
     * fallback), value is used directly. Otherwise the old config is copied into a builder via vl,
     * value is merged over it, and buildPartial gives the result. Bit value 2 is set in both
     * paths.
     */
    public final void Qk(n1_2 value) {
        // A null value throws NullPointerException here, before the field or the bit changes.
        value.getClass();
        n1_2 schemaTypeConfig = this.schemaTypeConfig_;
        if (schemaTypeConfig == null || schemaTypeConfig == n1_2.rl()) {
            this.schemaTypeConfig_ = value;
        } else {
            this.schemaTypeConfig_ = n1_2.vl(this.schemaTypeConfig_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    @Override // app.index.PutResponseOrBuilder
    public boolean hasSchemaTypeConfig() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.index.PutResponseOrBuilder
    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Each mutator calls copyOnWrite first, so a message already built is left untouched. The read
     * methods pass through without copying.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<d0_2, d0_2.b_2> implements PutResponseOrBuilder {
        public b_2() {
            super(d0_2.DEFAULT_INSTANCE);
        }

        public b_2 Ak(n1_2 value) {
            copyOnWrite();
            this.instance.hl(value);
            return this;
        }

        /**
         * Calls build on the given builder and stores the result through il, replacing any status
         * instead of merging.
         */
        public b_2 Bk(StatusProto.b_2 builderForValue) {
            copyOnWrite();
            this.instance.il(builderForValue.build());
            return this;
        }

        /**
         * Replaces the status outright. yk is the merging counterpart.
         */
        public b_2 Ck(StatusProto value) {
            copyOnWrite();
            this.instance.il(value);
            return this;
        }

        @Override // app.index.PutResponseOrBuilder
        public boolean hasSchemaTypeConfig() {
            return this.instance.hasSchemaTypeConfig();
        }

        @Override // app.index.PutResponseOrBuilder
        public boolean hasStatus() {
            return this.instance.hasStatus();
        }

        @Override // app.index.PutResponseOrBuilder
        public StatusProto getStatus() {
            return this.instance.getStatus();
        }

        @Override // app.index.PutResponseOrBuilder
        public n1_2 getSchemaTypeConfig() {
            return this.instance.getSchemaTypeConfig();
        }

        public b_2 vk() {
            copyOnWrite();
            this.instance.Nk();
            return this;
        }

        public b_2 wk() {
            copyOnWrite();
            this.instance.Ok();
            return this;
        }

        public b_2 xk(n1_2 value) {
            copyOnWrite();
            this.instance.Qk(value);
            return this;
        }

        /**
         * Merges into an existing status through Rk instead of replacing it.
         */
        public b_2 yk(StatusProto value) {
            copyOnWrite();
            this.instance.Rk(value);
            return this;
        }

        /**
         * Same as Ak, but builds builderForValue first.
         */
        public b_2 zk(n1_2.b_2 builderForValue) {
            copyOnWrite();
            this.instance.hl(builderForValue.build());
            return this;
        }
    }

    static {
        // Must finish before any builder exists, because the b_2 constructor passes
        // DEFAULT_INSTANCE to its superclass.
        d0_2 defaultInstance = new d0_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(d0_2.class, defaultInstance);
    }

    private void Ok() {
        this.status_ = null;
        // -2 is ~1, so only the status bit is cleared. For example, 3 becomes 2.
        this.bitField0_ &= -2;
    }

    /**
     * Same merge rule as Qk, but for status. A null status, or the Ok() fallback object, is
     * replaced by value. Otherwise the old status is copied via StatusProto.Qk and value is merged
     * over it. Bit value 1 is set either way.
     */
    private void Rk(StatusProto value) {
        value.getClass();
        StatusProto statusProto = this.status_;
        if (statusProto == null || statusProto == StatusProto.Ok()) {
            this.status_ = value;
        } else {
            this.status_ = StatusProto.Qk(this.status_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    /**
     * Private, so code outside this file sets the status only through the builder. Value replaces
     * any previous status, and a null value throws before any change.
     */
    private void il(StatusProto value) {
        value.getClass();
        this.status_ = value;
        this.bitField0_ |= 1;
    }

    /**
     * Replaces the config outright and sets bit value 2. A null value throws before anything
     * changes.
     */
    public final void hl(n1_2 value) {
        value.getClass();
        this.schemaTypeConfig_ = value;
        this.bitField0_ |= 2;
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Autoboxed to a Byte and always 1, so the message always counts as initialized
                // and the SET case has nothing to record.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new d0_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // The order must be bitField0_ first, then the fields by number. So status_ (field
                // 1) comes before schemaTypeConfig_ (field 2), even though the constants above are
                // declared the other way round. The names must match the fields exactly.
                Object[] objects = {"bitField0_", "status_", "schemaTypeConfig_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking so the parser is created only once.
                Parser<d0_2> parser = PARSER;
                if (parser == null) {
                    synchronized (d0_2.class) {
                        // The second read under the lock stops two threads that both passed the
                        // first check from each creating a parser. Because PARSER is volatile,
                        // readers that skip the lock see the finished object.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Other method kinds are not supported for this message.
                throw new UnsupportedOperationException();
        }
    }

    @Override // app.index.PutResponseOrBuilder
    public StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        // Returns the Ok() fallback instead of null when no status is stored, so hasStatus is the
        // only reliable presence test.
        return statusProto == null ? StatusProto.Ok() : statusProto;
    }

    @Override // app.index.PutResponseOrBuilder
    public n1_2 getSchemaTypeConfig() {
        n1_2 schemaTypeConfig = this.schemaTypeConfig_;
        // Likewise returns n1_2.rl() when no config is stored. Use hasSchemaTypeConfig to tell the
        // two apart.
        return schemaTypeConfig == null ? n1_2.rl() : schemaTypeConfig;
    }

    /**
     * Returns the shared default instance, not a copy.
     */
    public static d0_2 Pk() {
        return DEFAULT_INSTANCE;
    }

    public static b_2 Sk() {
        return (b_2) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns a builder seeded with the fields of prototype.
     */
    public static b_2 Tk(d0_2 prototype) {
        return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE as the type prototype. Those taking an
     * ExtensionRegistryLite also resolve extensions, and malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static d0_2 cl(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static d0_2 dl(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static d0_2 Wk(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static d0_2 Xk(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static d0_2 el(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static d0_2 fl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The stream overloads declare IOException, since reading the stream can fail as well as
     * decoding it.
     */
    public static d0_2 Uk(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static d0_2 Vk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static d0_2 Yk(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static d0_2 Zk(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static d0_2 al(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static d0_2 bl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns the parser held in PARSER, which the GET_PARSER case creates on first use.
     */
    public static Parser<d0_2> gl() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
