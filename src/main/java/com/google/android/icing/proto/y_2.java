package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class y_2 extends
        GeneratedMessageLite<y_2, y_2.b_2> implements
        on.r_2 {
    public y_2() {
    }

    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private StatusProto status_;

    /**
     * <code>optional StatusProto status = 1;</code>
     *
     * @return Whether the status field is set.
     */
    @Override
    public boolean g() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional StatusProto status = 1;</code>
     *
     * @return The status.
     */
    @Override
    public StatusProto getStatus() {
        return status_ == null ? StatusProto.Ok() : status_;
    }

    /**
     * <code>optional StatusProto status = 1;</code>
     */
    private void nl(StatusProto value) {
        value.getClass();
        status_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>optional StatusProto status = 1;</code>
     */
    private void Wk(StatusProto value) {
        value.getClass();
        if (status_ != null && status_ != StatusProto.Ok()) {
            status_ =
                    StatusProto.Qk(status_).qk(value).buildPartial();
        } else {
            status_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>optional StatusProto status = 1;</code>
     */
    private void Tk() {
        status_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int NAMESPACES_FIELD_NUMBER = 2;
    private com.google.android.icing.protobuf.m1_2.l_2<String> namespaces_ =
            bh();

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @return A list containing the namespaces.
     */
    @Override
    public List<String>
    Qd() {
        return namespaces_;
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @return The count of namespaces.
     */
    @Override
    public int of() {
        return namespaces_.size();
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The namespaces at the given index.
     */
    @Override
    public String Hf(int index) {
        return namespaces_.get(index);
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the namespaces at the given index.
     */
    @Override
    public ByteString
    Q8(int index) {
        return ByteString.copyFromUtf8(namespaces_.get(index));
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @param index The index to set the value at.
     * @param value The namespaces to set.
     */
    public final void ml(
            int index, String value) {
        value.getClass();
        Uk();
        namespaces_.set(index, value);
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @param value The namespaces to add.
     */
    public final void Qk(
            String value) {
        value.getClass();
        Uk();
        namespaces_.add(value);
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @param values The namespaces to add.
     */
    public final void Pk(
            Iterable<String> values) {
        Uk();
        com.google.android.icing.protobuf.a_2.v(
                values, namespaces_);
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     */
    public final void Sk() {
        namespaces_ = bh();
    }

    /**
     * <code>repeated string namespaces = 2;</code>
     *
     * @param value The bytes of the namespaces to add.
     */
    public final void Rk(
            ByteString value) {
        Uk();
        namespaces_.add(value.toStringUtf8());
    }

    /**
     * Replaces the namespaces list with a modifiable copy when it is not modifiable.
     */
    public final void Uk() {
        com.google.android.icing.protobuf.m1_2.l_2<String> tmp = namespaces_;
        if (!tmp.isModifiable()) {
            namespaces_ =
                    fk(tmp);
        }
    }

    // Parsing entry points, each delegating to GeneratedMessageLite with the default instance.
    public static y_2 hl(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return tk(DEFAULT_INSTANCE, data);
    }

    public static y_2 il(
            ByteBuffer data,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static y_2 bl(ByteString data)
            throws InvalidProtocolBufferException {
        return nk(DEFAULT_INSTANCE, data);
    }

    public static y_2 cl(
            ByteString data,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static y_2 jl(byte[] data)
            throws InvalidProtocolBufferException {
        return vk(DEFAULT_INSTANCE, data);
    }

    public static y_2 kl(
            byte[] data,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static y_2 Zk(InputStream input)
            throws IOException {
        return lk(DEFAULT_INSTANCE, input);
    }

    public static y_2 al(
            InputStream input,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws IOException {
        return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static y_2 fl(InputStream input)
            throws IOException {
        return rk(DEFAULT_INSTANCE, input);
    }

    public static y_2 gl(
            InputStream input,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws IOException {
        return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static y_2 dl(
            com.google.android.icing.protobuf.y_2 input)
            throws IOException {
        return pk(DEFAULT_INSTANCE, input);
    }

    public static y_2 el(
            com.google.android.icing.protobuf.y_2 input,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws IOException {
        return qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Creates an empty builder.
     */
    public static b_2 Xk() {
        return (b_2) DEFAULT_INSTANCE.Hd();
    }

    /**
     * Creates a builder seeded from the given message.
     */
    public static b_2 Yk(y_2 prototype) {
        return (b_2) DEFAULT_INSTANCE.Rd(prototype);
    }

    public static final class b_2 extends
            GeneratedMessageLite.b_2<y_2, b_2> implements
            on.r_2 {
        // Construct using com.google.android.icing.proto.y_2.Xk()
        public b_2() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional StatusProto status = 1;</code>
         *
         * @return Whether the status field is set.
         */
        @Override
        public boolean g() {
            return O.g();
        }

        /**
         * <code>optional StatusProto status = 1;</code>
         *
         * @return The status.
         */
        @Override
        public StatusProto getStatus() {
            return O.getStatus();
        }

        /**
         * <code>optional StatusProto status = 1;</code>
         */
        public b_2 Dk(StatusProto value) {
            lk();
            ((y_2) O).nl(value);
            return this;
        }

        /**
         * <code>optional StatusProto status = 1;</code>
         */
        public b_2 Ck(
                StatusProto.b_2 builderForValue) {
            lk();
            ((y_2) O).nl(
                    builderForValue.build());
            return this;
        }

        /**
         * <code>optional StatusProto status = 1;</code>
         */
        public b_2 Ak(StatusProto value) {
            lk();
            ((y_2) O).Wk(value);
            return this;
        }

        /**
         * <code>optional StatusProto status = 1;</code>
         */
        public b_2 zk() {
            lk();
            ((y_2) O).Tk();
            return this;
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @return A list containing the namespaces.
         */
        @Override
        public List<String>
        Qd() {
            return Collections.unmodifiableList(
                    ((y_2) O).Qd());
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @return The count of namespaces.
         */
        @Override
        public int of() {
            return ((y_2) O).of();
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The namespaces at the given index.
         */
        @Override
        public String Hf(int index) {
            return ((y_2) O).Hf(index);
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the namespaces at the given index.
         */
        @Override
        public ByteString
        Q8(int index) {
            return ((y_2) O).Q8(index);
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The namespaces to set.
         * @return This builder for chaining.
         */
        public b_2 Bk(
                int index, String value) {
            lk();
            ((y_2) O).ml(
                    index, value);
            return this;
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @param value The namespaces to add.
         * @return This builder for chaining.
         */
        public b_2 wk(
                String value) {
            lk();
            ((y_2) O).Qk(value);
            return this;
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @param values The namespaces to add.
         * @return This builder for chaining.
         */
        public b_2 vk(
                Iterable<String> values) {
            lk();
            ((y_2) O).Pk(
                    values);
            return this;
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @return This builder for chaining.
         */
        public b_2 yk() {
            lk();
            ((y_2) O).Sk();
            return this;
        }

        /**
         * <code>repeated string namespaces = 2;</code>
         *
         * @param value The bytes of the namespaces to add.
         * @return This builder for chaining.
         */
        public b_2 xk(
                ByteString value) {
            lk();
            ((y_2) O).Rk(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object uf(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new y_2();
            }
            case NEW_BUILDER: {
                return new b_2();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "status_",
                        "namespaces_",
                };
                String info =
                        "";
                return hk(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<y_2> parser = PARSER;
                if (parser == null) {
                    synchronized (y_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new c_2<y_2>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final y_2 DEFAULT_INSTANCE;

    static {
        y_2 defaultInstance = new y_2();
        DEFAULT_INSTANCE = defaultInstance;
        Dk(
                y_2.class, defaultInstance);
    }

    /**
     * Returns the default instance.
     */
    public static y_2 Vk() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser of this message type.
     */
    public static Parser<y_2> ll() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<y_2> PARSER;

}
