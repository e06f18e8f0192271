/*
 * Stores the field values of w0_2 and its nested messages b_2 and e_2 in plain fields, while
 * GeneratedMessageLite parses and serializes each class through its dynamicMethod. That method
 * supplies fresh instances, builders, the field table and a parser that is created on first use.
 * Each change runs from a builder method through copyOnWrite, then a static bridge on the message
 * class, then an instance method. List appends, sets and removals first swap an unmodifiable list
 * for a mutable copy. Singular fields record presence in bitField0_, so a field set to its default
 * value still counts as present. Each class shares one registered default instance, which seeds
 * builders, acts as the parse prototype and supplies cleared singular values.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Lite protobuf message holding a name together with repeated string, int64, double, boolean,
 * bytes, document, vector and blob handle values.
 */
public final class w0_2 extends
        GeneratedMessageLite<w0_2, w0_2.d_2> implements
        x0_2 {

    /**
     * Public wire field numbers 1 through 9. The object array given to newMessageInfo in
     * dynamicMethod lists the same nine fields in this numeric order, from name_ to
     * blobHandleValues_.
     */
    public static final int BLOB_HANDLE_VALUES_FIELD_NUMBER = 9;
    public static final int BOOLEAN_VALUES_FIELD_NUMBER = 5;
    public static final int BYTES_VALUES_FIELD_NUMBER = 6;
    public static final int DOCUMENT_VALUES_FIELD_NUMBER = 7;
    public static final int DOUBLE_VALUES_FIELD_NUMBER = 4;
    public static final int INT64_VALUES_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int STRING_VALUES_FIELD_NUMBER = 2;
    public static final int VECTOR_VALUES_FIELD_NUMBER = 8;

    /**
     * Single shared message created and registered in the static block. The builder constructor,
     * every parse overload, Gk and km start from it, and Xl reads the cleared name from it.
     */
    private static final w0_2 DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser published by one thread under the class lock is seen fully
     * constructed by threads that read it without the lock in the GET_PARSER case.
     */
    private static volatile Parser<w0_2> PARSER;

    /**
     * Presence bits for singular fields. Only bit 0 (value 1) is used in this class, and it marks
     * name_ as set.
     */
    private int bitField0_;
    /**
     * Each list field starts as the runtime's shared empty list, which cannot be modified. Before
     * the first write, its ensure-mutable helper replaces it with this instance's own mutable
     * copy: am for blob handles, bm for booleans, cm for bytes, dm for documents, em for doubles,
     * fm for int64s, gm for strings and hm for vectors.
     */
    private Internal.ProtobufList<b_2> blobHandleValues_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.BooleanList booleanValues_ = GeneratedMessageLite.emptyBooleanList();
    private Internal.ProtobufList<ByteString> bytesValues_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<r_2> documentValues_ = GeneratedMessageLite.emptyProtobufList();

    private Internal.DoubleList doubleValues_ = GeneratedMessageLite.emptyDoubleList();
    private Internal.LongList int64Values_ = GeneratedMessageLite.emptyLongList();
    /**
     * name_ keeps its initial value until Nm or Om runs; e(), not the string itself, tells whether
     * it was ever set.
     */
    private String name_ = "";
    private Internal.ProtobufList<String> stringValues_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<e_2> vectorValues_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Read-only view shared by b_2 and its builder. In b_2, n2 returns the digest bytes,
     * getNamespace returns the namespace string, t returns that string re-encoded as UTF-8, H7
     * returns the digest presence bit and r returns the namespace presence bit.
     */
    public interface c_2 extends MessageLiteOrBuilder {
        ByteString n2();

        String getNamespace();

        ByteString t();

        boolean H7();

        boolean r();
    }

    /**
     * Read-only view shared by e_2 and its builder. The three values methods read the float list,
     * yg returns the model signature string, Lb returns that string as UTF-8 bytes and pi returns
     * its presence bit.
     */
    public interface f_2 extends MessageLiteOrBuilder {
        float getValues(int index);

        int getValuesCount();

        List<Float> getValuesList();

        ByteString Lb();

        String yg();

        boolean pi();
    }

    /**
     * Nested message with two singular fields: digest bytes (field 1) and a namespace string
     * (field 3). Each has its own presence bit, and w0_2 keeps a repeated list of these messages
     * in blobHandleValues_.
     */
    public static final class b_2 extends GeneratedMessageLite<b_2, b_2.a_2> implements c_2 {
        public static final int DIGEST_FIELD_NUMBER = 1;
        public static final int NAMESPACE_FIELD_NUMBER = 3;
        private static final b_2 DEFAULT_INSTANCE;
        private static volatile Parser<b_2> PARSER;
        /**
         * Bit 0 (value 1) marks digest_ as set and bit 1 (value 2) marks namespace_ as set.
         * Clearing one bit leaves the other untouched.
         */
        private int bitField0_;
        private ByteString digest_ = ByteString.EMPTY;
        private String namespace_ = "";

        /**
         * Builder whose getters read the instance being built and whose setters call copyOnWrite
         * first. Changes made after build() therefore go to a fresh copy and never reach a message
         * already returned.
         */
        public static final class a_2 extends GeneratedMessageLite.Builder<b_2, a_2> implements c_2 {
            @Override
            public boolean H7() {
                return this.instance.H7();
            }

            @Override
            public boolean r() {
                return this.instance.r();
            }

            @Override
            public ByteString n2() {
                return this.instance.n2();
            }

            @Override
            public String getNamespace() {
                return this.instance.getNamespace();
            }

            @Override
            public ByteString t() {
                return this.instance.t();
            }

            /**
             * Seeds the builder from the default instance. The runtime obtains the mutable
             * instance the builder edits through the NEW_MUTABLE_INSTANCE case of dynamicMethod.
             */
            public a_2() {
                super(b_2.Lk());
            }

            /**
             * vk clears the digest and its presence bit through Hk and Mk; wk does the same for
             * the namespace through Jk and Nk.
             */
            public a_2 vk() {
                copyOnWrite();
                b_2.Hk(this.instance);
                return this;
            }

            public a_2 wk() {
                copyOnWrite();
                b_2.Jk(this.instance);
                return this;
            }

            /**
             * xk stores the digest through Gk and el, and el rejects null before touching the
             * presence bit. yk stores the namespace as given, and zk stores it decoded from UTF-8
             * bytes.
             */
            public a_2 xk(ByteString value) {
                copyOnWrite();
                b_2.Gk(this.instance, value);
                return this;
            }

            public a_2 yk(String value) {
                copyOnWrite();
                b_2.Ik(this.instance, value);
                return this;
            }

            public a_2 zk(ByteString value) {
                copyOnWrite();
                b_2.Kk(this.instance, value);
                return this;
            }
        }

        @Override
        public boolean H7() {
            return (this.bitField0_ & 1) != 0;
        }

        public final void Mk() {
            // -2 has every bit set except bit 0, so only the digest bit is cleared. With
            // bitField0_ equal to 3 (both fields set), the result is 2, leaving only the namespace
            // bit.
            this.bitField0_ &= -2;
            // Restores the digest from the default instance's n2 getter, so the cleared field
            // reads the same as it does on that instance.
            this.digest_ = Ok().n2();
        }

        public static void Hk(b_2 message) {
            message.Mk();
        }

        public final void el(ByteString value) {
            // getClass() throws NullPointerException for a null argument, so a null digest fails
            // before the presence bit or the field changes.
            value.getClass();
            this.bitField0_ |= 1;
            this.digest_ = value;
        }

        public static void Gk(b_2 message, ByteString value) {
            message.el(value);
        }

        @Override
        public ByteString n2() {
            return this.digest_;
        }

        @Override
        public boolean r() {
            // Tests bit 1 (value 2), the namespace presence bit; bit 0 has no effect on the
            // result.
            return (this.bitField0_ & 2) != 0;
        }

        private void Nk() {
            // -3 has every bit set except bit 1, so only the namespace bit is cleared. A value of
            // 3 becomes 1, and the digest stays marked as set.
            this.bitField0_ &= -3;
            this.namespace_ = Ok().getNamespace();
        }

        public static void Jk(b_2 message) {
            message.Nk();
        }

        private void fl(String value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.namespace_ = value;
        }

        public static void Ik(b_2 message, String value) {
            message.fl(value);
        }

        @Override
        public String getNamespace() {
            return this.namespace_;
        }

        @Override
        public ByteString t() {
            // Encodes the stored string to UTF-8 on every call, so each call returns a new
            // ByteString built from namespace_.
            return ByteString.copyFromUtf8(this.namespace_);
        }

        private void gl(ByteString value) {
            // Decoding runs before the bit is set, so a null argument throws from toStringUtf8 and
            // leaves both the string and the bit unchanged. Invalid UTF-8 sequences are replaced
            // during decoding rather than rejected.
            this.namespace_ = value.toStringUtf8();
            this.bitField0_ |= 2;
        }

        public static void Kk(b_2 message, ByteString value) {
            message.gl(value);
        }

        /**
         * The ByteBuffer, ByteString and byte-array forms pass the input, plus an extension
         * registry where one is given, to GeneratedMessageLite with DEFAULT_INSTANCE as the
         * prototype. Malformed input ends in InvalidProtocolBufferException.
         */
        public static b_2 Zk(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static b_2 al(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static b_2 Tk(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static b_2 Uk(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static b_2 bl(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static b_2 cl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static b_2 Rk(InputStream input) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static b_2 Sk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static b_2 Xk(InputStream input) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static b_2 Yk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream the caller already holds, with the default instance as
         * prototype; read failures propagate as IOException.
         */
        public static b_2 Vk(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static b_2 Wk(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Pk starts an empty builder from the default instance. Qk starts a builder filled from
         * prototype's fields, and because of copyOnWrite, later builder edits do not change
         * prototype.
         */
        public static a_2 Pk() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static a_2 Qk(b_2 prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Single hook the protobuf-lite runtime calls for per-class behaviour. No case here reads
         * arg0 or arg1, and any request not listed throws UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new b_2();
                case NEW_BUILDER:
                    return new a_2();
                case BUILD_MESSAGE_INFO:
                    // Field table for the runtime: the object array names the presence word first,
                    // then digest_ and namespace_ in field-number order.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "digest_", "namespace_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation of the shared parser.
                    Parser<b_2> parser = PARSER;
                    if (parser == null) {
                        synchronized (b_2.class) {
                            // Re-reads PARSER under the lock. If two threads both saw null, only
                            // the first creates a parser, and the second returns that same
                            // instance.
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // Always reports the memoized initialization state as the byte 1, and the SET case
                // stores nothing, so the runtime's initialization check passes for any b_2.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs once when b_2 is loaded. It builds the default instance before registering it,
            // so DEFAULT_INSTANCE is set by the time the runtime can look the instance up by
            // class.
            b_2 defaultInstance = new b_2();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(b_2.class, defaultInstance);
        }

        /**
         * Lk and Ok return the same default instance. The builder constructor uses Lk, and the
         * clear methods Mk and Nk read default values through Ok.
         */
        public static b_2 Lk() {
            return DEFAULT_INSTANCE;
        }

        public static b_2 Ok() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser produced by the GET_PARSER case of dynamicMethod, which is created on
         * first use and shared afterwards.
         */
        public static Parser<b_2> dl() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Builder for w0_2. Getters forward to the instance being built and wrap list results in
     * unmodifiable views, so callers cannot change a list without going through copyOnWrite. Each
     * setter calls copyOnWrite, then the matching static bridge on w0_2, and returns this for
     * chaining.
     */
    public static final class d_2 extends GeneratedMessageLite.Builder<w0_2, d_2> implements x0_2 {
        @Override
        public List<b_2> Ka() {
            // The view wraps the list object held at call time. A later write that replaces that
            // object, through copyOnWrite or an ensure-mutable helper, is not visible through a
            // view taken earlier.
            return Collections.unmodifiableList(this.instance.Ka());
        }

        @Override
        public int Yh() {
            return this.instance.Yh();
        }

        @Override
        public b_2 S8(int index) {
            return this.instance.S8(index);
        }

        @Override
        public boolean e() {
            return this.instance.e();
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        @Override
        public List<Long> Z4() {
            return Collections.unmodifiableList(this.instance.Z4());
        }

        @Override
        public int l5() {
            return this.instance.l5();
        }

        @Override
        public long u6(int index) {
            return this.instance.u6(index);
        }

        @Override
        public List<String> za() {
            return Collections.unmodifiableList(this.instance.za());
        }

        @Override
        public int V9() {
            return this.instance.V9();
        }

        @Override
        public String vd(int index) {
            return this.instance.vd(index);
        }

        @Override
        public List<Double> V4() {
            return Collections.unmodifiableList(this.instance.V4());
        }

        @Override
        public int p6() {
            return this.instance.p6();
        }

        @Override
        public double z5(int index) {
            return this.instance.z5(index);
        }

        @Override
        public List<Boolean> h5() {
            return Collections.unmodifiableList(this.instance.h5());
        }

        @Override
        public int D4() {
            return this.instance.D4();
        }

        @Override
        public boolean q5(int index) {
            return this.instance.q5(index);
        }

        @Override
        public List<ByteString> ni() {
            return Collections.unmodifiableList(this.instance.ni());
        }

        @Override
        public int C9() {
            return this.instance.C9();
        }

        @Override
        public ByteString Oc(int index) {
            return this.instance.Oc(index);
        }

        @Override
        public ByteString Ge(int index) {
            return this.instance.Ge(index);
        }

        @Override
        public List<r_2> oc() {
            return Collections.unmodifiableList(this.instance.oc());
        }

        @Override
        public int yf() {
            return this.instance.yf();
        }

        @Override
        public r_2 Ud(int index) {
            return this.instance.Ud(index);
        }

        @Override
        public List<e_2> k7() {
            return Collections.unmodifiableList(this.instance.k7());
        }

        @Override
        public int Og() {
            return this.instance.Og();
        }

        @Override
        public e_2 T7(int index) {
            return this.instance.T7(index);
        }

        /**
         * Seeds the builder from Gk, the default w0_2 instance, which the runtime copies into a
         * mutable instance.
         */
        public d_2() {
            super(w0_2.Gk());
        }

        /**
         * pl sets the name through Hk and Nm, which reject null. bl clears it through Ik and Xl,
         * and ql sets it from UTF-8 bytes through Jk and Om.
         */
        public d_2 pl(String value) {
            copyOnWrite();
            w0_2.Hk(this.instance, value);
            return this;
        }

        public d_2 bl() {
            copyOnWrite();
            w0_2.Ik(this.instance);
            return this;
        }

        public d_2 ql(ByteString value) {
            copyOnWrite();
            w0_2.Jk(this.instance, value);
            return this;
        }

        /**
         * Ak appends all longs, Ok appends one, and al swaps in the empty list. ol overwrites the
         * element at index, which must already exist.
         */
        public d_2 Ak(Iterable<? extends Long> values) {
            copyOnWrite();
            w0_2.Rk(this.instance, values);
            return this;
        }

        public d_2 Ok(long value) {
            copyOnWrite();
            w0_2.Qk(this.instance, value);
            return this;
        }

        public d_2 al() {
            copyOnWrite();
            w0_2.Sk(this.instance);
            return this;
        }

        public d_2 ol(int index, long value) {
            copyOnWrite();
            w0_2.Pk(this.instance, index, value);
            return this;
        }

        /**
         * The index-based setters rl, nl, jl and kl replace an existing element. They throw
         * IndexOutOfBoundsException when index is not below the current size and never grow the
         * list.
         */
        public d_2 rl(int index, String value) {
            copyOnWrite();
            w0_2.Kk(this.instance, index, value);
            return this;
        }

        public d_2 nl(int index, double value) {
            copyOnWrite();
            w0_2.Tk(this.instance, index, value);
            return this;
        }

        public d_2 jl(int index, boolean value) {
            copyOnWrite();
            w0_2.Xk(this.instance, index, value);
            return this;
        }

        public d_2 kl(int index, ByteString value) {
            copyOnWrite();
            w0_2.bl(this.instance, index, value);
            return this;
        }

        /**
         * Bk, Pk and Qk append strings, and Qk first decodes its argument from UTF-8; cl swaps in
         * the empty list.
         */
        public d_2 Bk(Iterable<String> values) {
            copyOnWrite();
            w0_2.Mk(this.instance, values);
            return this;
        }

        public d_2 Pk(String value) {
            copyOnWrite();
            w0_2.Lk(this.instance, value);
            return this;
        }

        public d_2 Qk(ByteString value) {
            copyOnWrite();
            w0_2.Ok(this.instance, value);
            return this;
        }

        public d_2 cl() {
            copyOnWrite();
            w0_2.Nk(this.instance);
            return this;
        }

        /**
         * The double group (zk, Nk, Zk), the boolean group (wk, Hk, Wk) and the bytes group (xk,
         * Ik, Xk) follow the same add-all, add-one and clear pattern as the int64 group.
         */
        public d_2 zk(Iterable<? extends Double> values) {
            copyOnWrite();
            w0_2.Vk(this.instance, values);
            return this;
        }

        public d_2 Nk(double value) {
            copyOnWrite();
            w0_2.Uk(this.instance, value);
            return this;
        }

        public d_2 Zk() {
            copyOnWrite();
            w0_2.Wk(this.instance);
            return this;
        }

        public d_2 wk(Iterable<? extends Boolean> values) {
            copyOnWrite();
            w0_2.Zk(this.instance, values);
            return this;
        }

        public d_2 Hk(boolean value) {
            copyOnWrite();
            w0_2.Yk(this.instance, value);
            return this;
        }

        public d_2 Wk() {
            copyOnWrite();
            w0_2.al(this.instance);
            return this;
        }

        public d_2 xk(Iterable<? extends ByteString> values) {
            copyOnWrite();
            w0_2.dl(this.instance, values);
            return this;
        }

        public d_2 Ik(ByteString value) {
            copyOnWrite();
            w0_2.cl(this.instance, value);
            return this;
        }

        public d_2 Xk() {
            copyOnWrite();
            w0_2.el(this.instance);
            return this;
        }

        /**
         * ml and ll overwrite a document element at index, Mk and Lk append, and Kk and Jk insert.
         * The forms that take a builder call build() right away, so later edits to that builder
         * leave this message unchanged.
         */
        public d_2 ml(int index, r_2 value) {
            copyOnWrite();
            w0_2.fl(this.instance, index, value);
            return this;
        }

        public d_2 ll(int index, r_2.b_2 builderForValue) {
            copyOnWrite();
            w0_2.fl(this.instance, index, builderForValue.build());
            return this;
        }

        public d_2 Mk(r_2 value) {
            copyOnWrite();
            w0_2.gl(this.instance, value);
            return this;
        }

        public d_2 Lk(r_2.b_2 builderForValue) {
            copyOnWrite();
            w0_2.gl(this.instance, builderForValue.build());
            return this;
        }

        public d_2 Kk(int index, r_2 value) {
            copyOnWrite();
            w0_2.hl(this.instance, index, value);
            return this;
        }

        public d_2 Jk(int index, r_2.b_2 builderForValue) {
            copyOnWrite();
            w0_2.hl(this.instance, index, builderForValue.build());
            return this;
        }

        public d_2 yk(Iterable<? extends r_2> values) {
            copyOnWrite();
            w0_2.il(this.instance, values);
            return this;
        }

        public d_2 Yk() {
            copyOnWrite();
            w0_2.jl(this.instance);
            return this;
        }

        /**
         * Removes the document element at index and shifts later elements down one place. An index
         * outside 0 to size minus 1 throws IndexOutOfBoundsException.
         */
        public d_2 fl(int index) {
            copyOnWrite();
            w0_2.kl(this.instance, index);
            return this;
        }

        /**
         * Vector values follow the same pattern as documents: set (tl, sl), append (Uk, Tk),
         * insert (Sk, Rk), add all (Ck), clear (dl) and remove (gl).
         */
        public d_2 tl(int index, e_2 value) {
            copyOnWrite();
            w0_2.ll(this.instance, index, value);
            return this;
        }

        public d_2 sl(int index, e_2.a_2 builderForValue) {
            copyOnWrite();
            w0_2.ll(this.instance, index, builderForValue.build());
            return this;
        }

        public d_2 Uk(e_2 value) {
            copyOnWrite();
            w0_2.ml(this.instance, value);
            return this;
        }

        public d_2 Tk(e_2.a_2 builderForValue) {
            copyOnWrite();
            w0_2.ml(this.instance, builderForValue.build());
            return this;
        }

        public d_2 Sk(int index, e_2 value) {
            copyOnWrite();
            w0_2.nl(this.instance, index, value);
            return this;
        }

        public d_2 Rk(int index, e_2.a_2 builderForValue) {
            copyOnWrite();
            w0_2.nl(this.instance, index, builderForValue.build());
            return this;
        }

        public d_2 Ck(Iterable<? extends e_2> values) {
            copyOnWrite();
            w0_2.ol(this.instance, values);
            return this;
        }

        public d_2 dl() {
            copyOnWrite();
            w0_2.pl(this.instance);
            return this;
        }

        public d_2 gl(int index) {
            copyOnWrite();
            w0_2.ql(this.instance, index);
            return this;
        }

        /**
         * Blob handle values use the same pattern: set (il, hl), append (Gk, Fk), insert (Ek, Dk),
         * add all (vk), clear (Vk) and remove (el).
         */
        public d_2 il(int index, b_2 value) {
            copyOnWrite();
            w0_2.rl(this.instance, index, value);
            return this;
        }

        public d_2 hl(int index, b_2.a_2 builderForValue) {
            copyOnWrite();
            w0_2.rl(this.instance, index, builderForValue.build());
            return this;
        }

        public d_2 Gk(b_2 value) {
            copyOnWrite();
            w0_2.sl(this.instance, value);
            return this;
        }

        public d_2 Fk(b_2.a_2 builderForValue) {
            copyOnWrite();
            w0_2.sl(this.instance, builderForValue.build());
            return this;
        }

        public d_2 Ek(int index, b_2 value) {
            copyOnWrite();
            w0_2.tl(this.instance, index, value);
            return this;
        }

        public d_2 Dk(int index, b_2.a_2 builderForValue) {
            copyOnWrite();
            w0_2.tl(this.instance, index, builderForValue.build());
            return this;
        }

        public d_2 vk(Iterable<? extends b_2> values) {
            copyOnWrite();
            w0_2.ul(this.instance, values);
            return this;
        }

        public d_2 Vk() {
            copyOnWrite();
            w0_2.vl(this.instance);
            return this;
        }

        public d_2 el(int index) {
            copyOnWrite();
            w0_2.wl(this.instance, index);
            return this;
        }
    }

    /**
     * Nested message holding a repeated float list (field 1) and a model signature string (field
     * 2) with one presence bit; w0_2 keeps a list of these in vectorValues_.
     */
    public static final class e_2 extends GeneratedMessageLite<e_2, e_2.a_2> implements f_2 {
        private static final e_2 DEFAULT_INSTANCE;
        public static final int MODEL_SIGNATURE_FIELD_NUMBER = 2;
        private static volatile Parser<e_2> PARSER;
        public static final int VALUES_FIELD_NUMBER = 1;
        /**
         * Only bit 0 is used, and it marks modelSignature_ as set. The float list has no presence
         * bit, so only its size shows whether it holds anything.
         */
        private int bitField0_;
        private String modelSignature_ = "";
        private int valuesMemoizedSerializedSize = -1;
        private Internal.FloatList values_ = GeneratedMessageLite.emptyFloatList();

        /**
         * Builder for e_2 with the same copyOnWrite-then-bridge pattern; list getters return
         * unmodifiable views of the instance's list.
         */
        public static final class a_2 extends GeneratedMessageLite.Builder<e_2, a_2> implements f_2 {
            @Override
            public List<Float> getValuesList() {
                return Collections.unmodifiableList(this.instance.getValuesList());
            }

            @Override
            public int getValuesCount() {
                return this.instance.getValuesCount();
            }

            @Override
            public float getValues(int index) {
                return this.instance.getValues(index);
            }

            @Override
            public boolean pi() {
                return this.instance.pi();
            }

            @Override
            public String yg() {
                return this.instance.yg();
            }

            @Override
            public ByteString Lb() {
                return this.instance.Lb();
            }

            public a_2() {
                super(e_2.Gk());
            }

            /**
             * vk appends every float, wk appends one and yk resets the list. zk and Ak set the
             * signature from a String or from UTF-8 bytes, xk clears it, and Bk overwrites an
             * existing element.
             */
            public a_2 vk(Iterable<? extends Float> values) {
                copyOnWrite();
                e_2.Jk(this.instance, values);
                return this;
            }

            public a_2 wk(float value) {
                copyOnWrite();
                e_2.Ik(this.instance, value);
                return this;
            }

            public a_2 yk() {
                copyOnWrite();
                e_2.Kk(this.instance);
                return this;
            }

            public a_2 zk(String value) {
                copyOnWrite();
                e_2.Lk(this.instance, value);
                return this;
            }

            public a_2 xk() {
                copyOnWrite();
                e_2.Mk(this.instance);
                return this;
            }

            public a_2 Ak(ByteString value) {
                copyOnWrite();
                e_2.Nk(this.instance, value);
                return this;
            }

            public a_2 Bk(int index, float value) {
                copyOnWrite();
                e_2.Hk(this.instance, index, value);
                return this;
            }
        }

        @Override
        public List<Float> getValuesList() {
            // Returns the live list object rather than a copy. Until the first write, that object
            // is the shared empty list.
            return this.values_;
        }

        @Override
        public int getValuesCount() {
            return this.values_.size();
        }

        @Override
        public float getValues(int index) {
            return this.values_.getFloat(index);
        }

        /**
         * Copies values_ on first write. isModifiable is false for the shared empty list and for a
         * list frozen when a message is built or parsed, and then mutableCopy gives this instance
         * its own list. A list that is already modifiable is reused, so a run of appends copies at
         * most once.
         */
        public final void Sk() {
            Internal.FloatList tmp = this.values_;
            if (!tmp.isModifiable()) {
                this.values_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * setFloat needs an existing index. An out-of-range index throws IndexOutOfBoundsException
         * after Sk may already have swapped in a copy equal to the old list.
         */
        public final void ll(int index, float value) {
            Sk();
            this.values_.setFloat(index, value);
        }

        public static void Hk(e_2 message, int index, float value) {
            message.ll(index, value);
        }

        public final void Pk(float value) {
            Sk();
            this.values_.addFloat(value);
        }

        public static void Ik(e_2 message, float value) {
            message.Pk(value);
        }

        /**
         * Makes the list mutable once and then appends in iteration order; a null element makes
         * addAll throw NullPointerException.
         */
        public final void Ok(Iterable<? extends Float> values) {
            Sk();
            AbstractMessageLite.addAll(values, this.values_);
        }

        public static void Jk(e_2 message, Iterable values) {
            message.Ok(values);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so a list frozen by an
         * earlier build is never cleared, which would throw. The next write copies again.
         */
        public final void Rk() {
            this.values_ = GeneratedMessageLite.emptyFloatList();
        }

        public static void Kk(e_2 message) {
            message.Rk();
        }

        @Override
        public boolean pi() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * -2 clears only bit 0, and the signature then takes the default instance's value through
         * Tk().yg().
         */
        public final void Qk() {
            this.bitField0_ &= -2;
            this.modelSignature_ = Tk().yg();
        }

        public static void Mk(e_2 message) {
            message.Qk();
        }

        public final void jl(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.modelSignature_ = value;
        }

        public static void Lk(e_2 message, String value) {
            message.jl(value);
        }

        @Override
        public String yg() {
            return this.modelSignature_;
        }

        @Override
        public ByteString Lb() {
            return ByteString.copyFromUtf8(this.modelSignature_);
        }

        /**
         * Decodes before setting the bit, so a null argument throws without marking the signature
         * present; invalid UTF-8 is replaced rather than rejected.
         */
        public final void kl(ByteString value) {
            this.modelSignature_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        public static void Nk(e_2 message, ByteString value) {
            message.kl(value);
        }

        /**
         * Parse entry points for e_2 with DEFAULT_INSTANCE as prototype. Malformed input ends in
         * InvalidProtocolBufferException, and the stream forms may also throw IOException.
         */
        public static e_2 el(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static e_2 fl(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static e_2 Yk(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static e_2 Zk(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static e_2 gl(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static e_2 hl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static e_2 Wk(InputStream input) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static e_2 Xk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static e_2 cl(InputStream input) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static e_2 dl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static e_2 al(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static e_2 bl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Uk starts an empty e_2 builder, and Vk starts one filled from prototype without later
         * changing prototype.
         */
        public static a_2 Uk() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static a_2 Vk(e_2 prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Same hook as in b_2. NEW_MUTABLE_INSTANCE supplies the instance builders and parsers
         * fill, and GET_PARSER lazily creates the shared parser.
         */
        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new e_2();
                case NEW_BUILDER:
                    return new a_2();
                case BUILD_MESSAGE_INFO:
                    // Table order: the presence word, then values_ (field 1), then modelSignature_
                    // (field 2).
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "values_", "modelSignature_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation of the shared parser.
                    Parser<e_2> parser = PARSER;
                    if (parser == null) {
                        synchronized (e_2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // Always reports the message as initialized with the byte 1, and the SET case
                // stores nothing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Builds the default e_2 before registering it, so Gk and Tk return a non-null value
            // once the class is loaded.
            e_2 defaultInstance = new e_2();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(e_2.class, defaultInstance);
        }

        /**
         * Gk and Tk return the same instance. Gk seeds the builder, and Tk supplies the signature
         * value restored by Qk.
         */
        public static e_2 Gk() {
            return DEFAULT_INSTANCE;
        }

        public static e_2 Tk() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<e_2> il() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Bit 0 is the only presence bit in w0_2. It marks the name as set even when the name was set
     * to the same value an unset name reads as.
     */
    @Override
    public boolean e() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    /**
     * Builds a new UTF-8 ByteString from name_ on every call; callers that need the bytes
     * repeatedly can keep the result.
     */
    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    /**
     * The null check comes first, so a null argument throws NullPointerException and leaves both
     * name_ and bit 0 as they were.
     */
    public final void Nm(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    public static void Hk(w0_2 message, String value) {
        message.Nm(value);
    }

    /**
     * Clears bit 0 (a bitField0_ of 1 becomes 0) and restores the name from the default instance
     * through km().
     */
    public final void Xl() {
        this.bitField0_ &= -2;
        this.name_ = km().getName();
    }

    public static void Ik(w0_2 message) {
        message.Xl();
    }

    /**
     * Decodes before setting bit 0, so a null argument throws without marking the name present;
     * invalid UTF-8 is replaced during decoding.
     */
    public final void Om(ByteString value) {
        this.name_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public static void Jk(w0_2 message, ByteString value) {
        message.Om(value);
    }

    /**
     * Returns the field itself, not a copy; d_2 wraps it in an unmodifiable view before returning
     * it.
     */
    @Override
    public List<Long> Z4() {
        return this.int64Values_;
    }

    @Override
    public int l5() {
        return this.int64Values_.size();
    }

    @Override
    public long u6(int index) {
        return this.int64Values_.getLong(index);
    }

    /**
     * Runs before every int64 write except the clear. A list that is not modifiable, either the
     * initial shared empty list or one frozen on build or parse, is replaced by a mutable copy. A
     * modifiable list is left as it is.
     */
    private void fm() {
        Internal.LongList tmp = this.int64Values_;
        if (!tmp.isModifiable()) {
            this.int64Values_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * setLong overwrites only an existing position. With three elements, index 3 throws
     * IndexOutOfBoundsException instead of appending.
     */
    private void Mm(int index, long value) {
        fm();
        this.int64Values_.setLong(index, value);
    }

    public static void Pk(w0_2 message, int index, long value) {
        message.Mm(index, value);
    }

    private void Ml(long value) {
        fm();
        this.int64Values_.addLong(value);
    }

    public static void Qk(w0_2 message, long value) {
        message.Ml(value);
    }

    /**
     * Appends every value in iteration order after one mutability check; a null element makes
     * addAll throw NullPointerException.
     */
    private void Cl(Iterable<? extends Long> values) {
        fm();
        AbstractMessageLite.addAll(values, this.int64Values_);
    }

    public static void Rk(w0_2 message, Iterable values) {
        message.Cl(values);
    }

    /**
     * Replaces the list rather than clearing it, so a frozen list is never modified in place; the
     * next write makes a fresh mutable copy.
     */
    private void Wl() {
        this.int64Values_ = GeneratedMessageLite.emptyLongList();
    }

    public static void Sk(w0_2 message) {
        message.Wl();
    }

    @Override
    public List<String> za() {
        return this.stringValues_;
    }

    @Override
    public int V9() {
        return this.stringValues_.size();
    }

    @Override
    public String vd(int index) {
        return this.stringValues_.get(index);
    }

    /**
     * Applies the same copy-on-first-write rule to stringValues_ that fm applies to the int64
     * list.
     */
    public final void gm() {
        Internal.ProtobufList<String> tmp = this.stringValues_;
        if (!tmp.isModifiable()) {
            this.stringValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * The null check runs before gm, so a null string fails without copying the list. An index
     * that is not below the size throws only after the copy.
     */
    public final void Pm(int index, String value) {
        value.getClass();
        gm();
        this.stringValues_.set(index, value);
    }

    public static void Kk(w0_2 message, int index, String value) {
        message.Pm(index, value);
    }

    /**
     * Rejects null before gm, then appends at the end, so the string lands at index V9() minus 1.
     */
    public final void Nl(String value) {
        value.getClass();
        gm();
        this.stringValues_.add(value);
    }

    public static void Lk(w0_2 message, String value) {
        message.Nl(value);
    }

    /**
     * Appends the UTF-8 decoding of value. Because gm runs first, a null argument throws from
     * toStringUtf8 only after the list may have been copied.
     */
    public final void Ol(ByteString value) {
        gm();
        this.stringValues_.add(value.toStringUtf8());
    }

    public static void Ok(w0_2 message, ByteString value) {
        message.Ol(value);
    }

    /**
     * Appends each string in order after one gm call; addAll throws NullPointerException on a null
     * element.
     */
    public final void Dl(Iterable<String> values) {
        gm();
        AbstractMessageLite.addAll(values, this.stringValues_);
    }

    public static void Mk(w0_2 message, Iterable values) {
        message.Dl(values);
    }

    /**
     * Resets to the shared empty list, and the next gm call makes a mutable copy again.
     */
    public final void Yl() {
        this.stringValues_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void Nk(w0_2 message) {
        message.Yl();
    }

    @Override
    public List<Double> V4() {
        return this.doubleValues_;
    }

    @Override
    public int p6() {
        return this.doubleValues_.size();
    }

    @Override
    public double z5(int index) {
        return this.doubleValues_.getDouble(index);
    }

    /**
     * Applies the same copy-on-first-write rule to doubleValues_.
     */
    private void em() {
        Internal.DoubleList tmp = this.doubleValues_;
        if (!tmp.isModifiable()) {
            this.doubleValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Overwrites an existing position only; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    private void Lm(int index, double value) {
        em();
        this.doubleValues_.setDouble(index, value);
    }

    public static void Tk(w0_2 message, int index, double value) {
        message.Lm(index, value);
    }

    private void Ll(double value) {
        em();
        this.doubleValues_.addDouble(value);
    }

    public static void Uk(w0_2 message, double value) {
        message.Ll(value);
    }

    /**
     * Appends each double in iteration order after one em call.
     */
    private void Bl(Iterable<? extends Double> values) {
        em();
        AbstractMessageLite.addAll(values, this.doubleValues_);
    }

    public static void Vk(w0_2 message, Iterable values) {
        message.Bl(values);
    }

    private void Vl() {
        this.doubleValues_ = GeneratedMessageLite.emptyDoubleList();
    }

    public static void Wk(w0_2 message) {
        message.Vl();
    }

    @Override
    public List<Boolean> h5() {
        return this.booleanValues_;
    }

    @Override
    public int D4() {
        return this.booleanValues_.size();
    }

    @Override
    public boolean q5(int index) {
        return this.booleanValues_.getBoolean(index);
    }

    /**
     * Applies the same copy-on-first-write rule to booleanValues_.
     */
    private void bm() {
        Internal.BooleanList tmp = this.booleanValues_;
        if (!tmp.isModifiable()) {
            this.booleanValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Overwrites an existing position only; booleans are stored unboxed through setBoolean.
     */
    private void Im(int index, boolean value) {
        bm();
        this.booleanValues_.setBoolean(index, value);
    }

    public static void Xk(w0_2 message, int index, boolean value) {
        message.Im(index, value);
    }

    private void Hl(boolean value) {
        bm();
        this.booleanValues_.addBoolean(value);
    }

    public static void Yk(w0_2 message, boolean value) {
        message.Hl(value);
    }

    /**
     * Appends each boolean in iteration order after one bm call.
     */
    private void yl(Iterable<? extends Boolean> values) {
        bm();
        AbstractMessageLite.addAll(values, this.booleanValues_);
    }

    public static void Zk(w0_2 message, Iterable values) {
        message.yl(values);
    }

    private void Sl() {
        this.booleanValues_ = GeneratedMessageLite.emptyBooleanList();
    }

    public static void al(w0_2 message) {
        message.Sl();
    }

    @Override
    public List<ByteString> ni() {
        return this.bytesValues_;
    }

    @Override
    public int C9() {
        return this.bytesValues_.size();
    }

    @Override
    public ByteString Oc(int index) {
        return this.bytesValues_.get(index);
    }

    @Override
    public ByteString Ge(int index) {
        return ByteString.copyFromUtf8(this.stringValues_.get(index));
    }

    /**
     * Applies the same copy-on-first-write rule to bytesValues_.
     */
    public final void cm() {
        Internal.ProtobufList<ByteString> tmp = this.bytesValues_;
        if (!tmp.isModifiable()) {
            this.bytesValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Rejects null before the copy; the index must be below the current size.
     */
    public final void Jm(int index, ByteString value) {
        value.getClass();
        cm();
        this.bytesValues_.set(index, value);
    }

    public static void bl(w0_2 message, int index, ByteString value) {
        message.Jm(index, value);
    }

    /**
     * Rejects null before the list is touched. The ByteString is stored by reference, and
     * ByteString is immutable.
     */
    public final void Il(ByteString value) {
        value.getClass();
        cm();
        this.bytesValues_.add(value);
    }

    public static void cl(w0_2 message, ByteString value) {
        message.Il(value);
    }

    /**
     * Appends each ByteString in iteration order after one cm call; a null element makes addAll
     * throw NullPointerException.
     */
    public final void zl(Iterable<? extends ByteString> values) {
        cm();
        AbstractMessageLite.addAll(values, this.bytesValues_);
    }

    public static void dl(w0_2 message, Iterable values) {
        message.zl(values);
    }

    public final void Tl() {
        this.bytesValues_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void el(w0_2 message) {
        message.Tl();
    }

    @Override
    public List<r_2> oc() {
        return this.documentValues_;
    }

    /**
     * Returns the same list object as oc with the wider element type List<? extends s_2>; no copy
     * is made.
     */
    public List<? extends s_2> mm() {
        return this.documentValues_;
    }

    @Override
    public int yf() {
        return this.documentValues_.size();
    }

    @Override
    public r_2 Ud(int index) {
        return this.documentValues_.get(index);
    }

    /**
     * Returns the same element as Ud, typed as s_2.
     */
    public s_2 lm(int index) {
        return this.documentValues_.get(index);
    }

    /**
     * Applies the same copy-on-first-write rule to documentValues_; the set, add, insert, add-all
     * and remove paths below call it first.
     */
    public final void dm() {
        Internal.ProtobufList<r_2> tmp = this.documentValues_;
        if (!tmp.isModifiable()) {
            this.documentValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Rejects null before dm, then replaces the element at an existing index.
     */
    public final void Km(int index, r_2 value) {
        value.getClass();
        dm();
        this.documentValues_.set(index, value);
    }

    public static void fl(w0_2 message, int index, r_2 value) {
        message.Km(index, value);
    }

    public final void Kl(r_2 value) {
        value.getClass();
        dm();
        this.documentValues_.add(value);
    }

    public static void gl(w0_2 message, r_2 value) {
        message.Kl(value);
    }

    /**
     * Inserts at index and shifts the element there and all later ones up by one. Index may equal
     * the size, which appends, and anything larger throws IndexOutOfBoundsException. For example,
     * [A, B] with index 1 and value C becomes [A, C, B].
     */
    public final void Jl(int index, r_2 value) {
        value.getClass();
        dm();
        this.documentValues_.add(index, value);
    }

    public static void hl(w0_2 message, int index, r_2 value) {
        message.Jl(index, value);
    }

    /**
     * Appends each document in iteration order after one dm call.
     */
    public final void Al(Iterable<? extends r_2> values) {
        dm();
        AbstractMessageLite.addAll(values, this.documentValues_);
    }

    public static void il(w0_2 message, Iterable values) {
        message.Al(values);
    }

    /**
     * Swaps in the shared empty list rather than clearing a possibly frozen list in place.
     */
    public final void Ul() {
        this.documentValues_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void jl(w0_2 message) {
        message.Ul();
    }

    /**
     * Removes at index and shifts later elements down, so [A, C, B] with index 0 becomes [C, B].
     * dm runs first because the list may be frozen.
     */
    public final void Fm(int index) {
        dm();
        this.documentValues_.remove(index);
    }

    public static void kl(w0_2 message, int index) {
        message.Fm(index);
    }

    @Override
    public List<e_2> k7() {
        return this.vectorValues_;
    }

    /**
     * Returns vectorValues_ as List<? extends f_2>, the interface e_2 implements, without copying.
     */
    public List<? extends f_2> om() {
        return this.vectorValues_;
    }

    @Override
    public int Og() {
        return this.vectorValues_.size();
    }

    @Override
    public e_2 T7(int index) {
        return this.vectorValues_.get(index);
    }

    public f_2 nm(int index) {
        return this.vectorValues_.get(index);
    }

    /**
     * Applies the same copy-on-first-write rule to vectorValues_.
     */
    public final void hm() {
        Internal.ProtobufList<e_2> tmp = this.vectorValues_;
        if (!tmp.isModifiable()) {
            this.vectorValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void Qm(int index, e_2 value) {
        value.getClass();
        hm();
        this.vectorValues_.set(index, value);
    }

    public static void ll(w0_2 message, int index, e_2 value) {
        message.Qm(index, value);
    }

    public final void Ql(e_2 value) {
        value.getClass();
        hm();
        this.vectorValues_.add(value);
    }

    public static void ml(w0_2 message, e_2 value) {
        message.Ql(value);
    }

    /**
     * Inserts at index the same way Jl does for documents; index may range from 0 up to the
     * current size.
     */
    public final void Pl(int index, e_2 value) {
        value.getClass();
        hm();
        this.vectorValues_.add(index, value);
    }

    public static void nl(w0_2 message, int index, e_2 value) {
        message.Pl(index, value);
    }

    /**
     * Appends each vector in iteration order after one hm call.
     */
    public final void El(Iterable<? extends e_2> values) {
        hm();
        AbstractMessageLite.addAll(values, this.vectorValues_);
    }

    public static void ol(w0_2 message, Iterable values) {
        message.El(values);
    }

    public final void Zl() {
        this.vectorValues_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void pl(w0_2 message) {
        message.Zl();
    }

    /**
     * Removes the vector at index and shifts later ones down; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public final void Gm(int index) {
        hm();
        this.vectorValues_.remove(index);
    }

    public static void ql(w0_2 message, int index) {
        message.Gm(index);
    }

    @Override
    public List<b_2> Ka() {
        return this.blobHandleValues_;
    }

    /**
     * Returns blobHandleValues_ as List<? extends c_2>, the interface b_2 implements, without
     * copying.
     */
    public List<? extends c_2> jm() {
        return this.blobHandleValues_;
    }

    @Override
    public int Yh() {
        return this.blobHandleValues_.size();
    }

    @Override
    public b_2 S8(int index) {
        return this.blobHandleValues_.get(index);
    }

    public c_2 im(int index) {
        return this.blobHandleValues_.get(index);
    }

    /**
     * Applies the same copy-on-first-write rule to blobHandleValues_.
     */
    public final void am() {
        Internal.ProtobufList<b_2> tmp = this.blobHandleValues_;
        if (!tmp.isModifiable()) {
            this.blobHandleValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Rejects null before am, then replaces the blob handle at an existing index.
     */
    public final void Hm(int index, b_2 value) {
        value.getClass();
        am();
        this.blobHandleValues_.set(index, value);
    }

    public static void rl(w0_2 message, int index, b_2 value) {
        message.Hm(index, value);
    }

    public final void Gl(b_2 value) {
        value.getClass();
        am();
        this.blobHandleValues_.add(value);
    }

    public static void sl(w0_2 message, b_2 value) {
        message.Gl(value);
    }

    /**
     * Inserts a blob handle at index and shifts later elements up; an index equal to the size
     * appends.
     */
    public final void Fl(int index, b_2 value) {
        value.getClass();
        am();
        this.blobHandleValues_.add(index, value);
    }

    public static void tl(w0_2 message, int index, b_2 value) {
        message.Fl(index, value);
    }

    public final void xl(Iterable<? extends b_2> values) {
        am();
        AbstractMessageLite.addAll(values, this.blobHandleValues_);
    }

    public static void ul(w0_2 message, Iterable values) {
        message.xl(values);
    }

    public final void Rl() {
        this.blobHandleValues_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void vl(w0_2 message) {
        message.Rl();
    }

    /**
     * Removes the blob handle at index after am, and later elements move down one place.
     */
    public final void Em(int index) {
        am();
        this.blobHandleValues_.remove(index);
    }

    public static void wl(w0_2 message, int index) {
        message.Em(index);
    }

    /**
     * Parse entry points for w0_2 with DEFAULT_INSTANCE as prototype. The runtime fills the result
     * using the field table from dynamicMethod and reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static w0_2 zm(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static w0_2 Am(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static w0_2 tm(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static w0_2 um(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static w0_2 Bm(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static w0_2 Cm(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static w0_2 rm(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static w0_2 sm(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static w0_2 xm(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static w0_2 ym(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static w0_2 vm(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static w0_2 wm(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * pm starts an empty d_2 from the default instance, and qm starts one filled from prototype
     * without later changing prototype.
     */
    public static d_2 pm() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static d_2 qm(w0_2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * NEW_MUTABLE_INSTANCE gives builders and parsers a fresh w0_2, NEW_BUILDER gives a d_2, and
     * GET_DEFAULT_INSTANCE gives the shared instance.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new w0_2();
            case NEW_BUILDER:
                return new d_2();
            case BUILD_MESSAGE_INFO:
                // Lists the presence word, then the nine fields in field-number order. Each
                // repeated message field is followed by its element class, so documentValues_ is
                // followed by r_2.class, vectorValues_ by e_2.class and blobHandleValues_ by
                // b_2.class.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "name_", "stringValues_", "int64Values_", "doubleValues_", "booleanValues_", "bytesValues_", "documentValues_", r_2.class, "vectorValues_", e_2.class, "blobHandleValues_", b_2.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation of the shared parser.
                Parser<w0_2> parser = PARSER;
                if (parser == null) {
                    synchronized (w0_2.class) {
                        // Re-reads PARSER inside the lock, so two threads that both saw null end
                        // up sharing the single parser the first one created.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Always reports the message as initialized with the byte 1, and the SET case stores
            // nothing, so the initialization check passes for any w0_2.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Builds the default instance before registering it, so DEFAULT_INSTANCE is assigned
        // before the runtime can fetch it by class.
        w0_2 defaultInstance = new w0_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(w0_2.class, defaultInstance);
    }

    /**
     * Gk and km return the same instance; d_2's constructor uses Gk, and Xl reads the cleared name
     * through km.
     */
    public static w0_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    public static w0_2 km() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser made by the GET_PARSER case, creating it on first use.
     */
    public static Parser<w0_2> Dm() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
