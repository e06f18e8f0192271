/*
 * Defines a protobuf-lite message with three fields: a nested storage-info message (field 1), an
 * int crc (field 2) and a repeated list of per-corpus entries (field 3). It also defines the
 * nested entry message c_2, which holds a namespace, a schema and two int counts. Reads go through
 * getters and has-methods, and the has-methods test presence bits in bitField0_. Writes go through
 * the builders b_2 and a_2: each builder call runs copyOnWrite, then a static bridge, which
 * forwards to an instance setter or clearer. The protobuf runtime drives parsing and serialization
 * through dynamicMethod, which supplies instances, builders, field metadata, the default instance
 * and a shared parser created on first use.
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

public final class o_2 extends GeneratedMessageLite<o_2, o_2.b_2> implements p_2 {
    /**
     * Wire field numbers. Storage info (field 1) uses presence bit 1 and crc (field 2) uses bit 2;
     * the corpus list (field 3) has no presence bit, and its size is what matters.
     */
    public static final int CORPUS_INFO_FIELD_NUMBER = 3;
    public static final int CRC_FIELD_NUMBER = 2;
    public static final int DOCUMENT_STORAGE_INFO_FIELD_NUMBER = 1;
    /**
     * Shared message with every field unset, assigned once in the static block; builders start
     * from it and every static parse method passes it so the runtime knows which type to build.
     */
    private static final o_2 DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER request under double-checked locking; volatile makes the
     * reference written inside the lock visible to threads that read it without locking.
     */
    private static volatile Parser<o_2> PARSER;
    /**
     * Presence bits: 1 marks storage info set, 2 marks crc set. Setters OR the bit in and clearers
     * AND with its complement, e.g. -2 is ~1 and clears only the storage-info bit.
     */
    private int bitField0_;
    /**
     * Starts as the library's shared empty list; every mutator calls Yk first so it never writes
     * into a list it does not own.
     */
    private Internal.ProtobufList<c_2> corpusInfo_ = GeneratedMessageLite.emptyProtobufList();
    private int crc_;
    /**
     * Stays null until set or after Xk; C4 substitutes t_2.Il() so readers never see null.
     */
    private t_2 documentStorageInfo_;

    /**
     * Per-corpus entry message; its four fields each have their own presence bit, so a count
     * explicitly set to 0 is distinguishable from one never set.
     */
    public static final class c_2 extends GeneratedMessageLite<c_2, c_2.a_2> implements d_2 {
        public static final int NAMESPACE_FIELD_NUMBER = 1;
        private static final c_2 DEFAULT_INSTANCE;
        private static volatile Parser<c_2> PARSER;
        public static final int SCHEMA_FIELD_NUMBER = 2;
        public static final int TOTAL_DOCUMENTS_FIELD_NUMBER = 3;
        public static final int TOTAL_TOKEN_FIELD_NUMBER = 4;
        /**
         * Presence bits 1 namespace, 2 schema, 4 total documents, 8 total tokens; the clear masks
         * -2, -3, -5 and -9 are their complements, e.g. -5 is ~4 and leaves the other three bits
         * alone.
         */
        private int bitField0_;
        private String namespace_ = "";
        private String schema_ = "";
        private int totalDocuments_;
        private int totalToken_;

        /**
         * Builder for c_2. Each mutator runs copyOnWrite so changes never reach a message already
         * built from this builder, then goes through a static bridge because the string setters on
         * c_2 are private.
         */
        public static final class a_2 extends GeneratedMessageLite.Builder<c_2, a_2> implements d_2 {
            public a_2() {
                // Seeds the builder from the shared default instance, so the static block of c_2
                // must have run first.
                super(o_2.c_2.Gk());
            }

            @Override
            public boolean r() {
                // Reads the builder's current instance, so the result reflects every change made
                // so far.
                return instance.r();
            }

            @Override
            public String getNamespace() {
                return instance.getNamespace();
            }

            @Override
            public ByteString t() {
                return instance.t();
            }

            /**
             * A null value throws NullPointerException inside ll before the bit or field changes.
             */
            public a_2 zk(String value) {
                copyOnWrite();
                c_2.Hk(instance, value);
                return this;
            }

            /**
             * Clears the presence bit and resets the namespace to the default instance's value.
             */
            public a_2 vk() {
                copyOnWrite();
                c_2.Jk(instance);
                return this;
            }

            /**
             * The bytes are decoded as UTF-8 and stored as a String; the presence bit is set
             * afterwards.
             */
            public a_2 Ak(ByteString value) {
                copyOnWrite();
                c_2.Kk(instance, value);
                return this;
            }

            @Override
            public boolean x() {
                return instance.x();
            }

            @Override
            public String getSchema() {
                return instance.getSchema();
            }

            @Override
            public ByteString h0() {
                return instance.h0();
            }

            public a_2 Bk(String value) {
                copyOnWrite();
                c_2.Lk(instance, value);
                return this;
            }

            public a_2 wk() {
                copyOnWrite();
                c_2.Mk(instance);
                return this;
            }

            public a_2 Ck(ByteString value) {
                copyOnWrite();
                c_2.Nk(instance, value);
                return this;
            }

            @Override
            public boolean Dc() {
                return instance.Dc();
            }

            @Override
            public int Y9() {
                return instance.Y9();
            }

            /**
             * Sets the total document count; passing 0 still marks it present.
             */
            public a_2 Dk(int value) {
                copyOnWrite();
                c_2.Ok(instance, value);
                return this;
            }

            /**
             * Clears the document count through Pk, which zeroes it and drops bit 4.
             */
            public a_2 xk() {
                copyOnWrite();
                c_2.Pk(instance);
                return this;
            }

            @Override
            public boolean ka() {
                return instance.ka();
            }

            @Override
            public int uj() {
                return instance.uj();
            }

            public a_2 Ek(int value) {
                copyOnWrite();
                c_2.Qk(instance, value);
                return this;
            }

            /**
             * Clears the token count; the bridge for this is Ik, not a name next to Qk, so check
             * the bridge body before reusing one.
             */
            public a_2 yk() {
                copyOnWrite();
                c_2.Ik(instance);
                return this;
            }
        }

        static {
            // Registering the default instance lets the runtime find it by class; the builder
            // constructor depends on it.
            DEFAULT_INSTANCE = new c_2();
            GeneratedMessageLite.registerDefaultInstance(c_2.class, DEFAULT_INSTANCE);
        }

        /**
         * Same object as Gk(); Rk and Sk read their reset values from it.
         */
        public static c_2 Vk() {
            return DEFAULT_INSTANCE;
        }

        private void ll(String value) {
            // getClass() on a null value throws before the bit is set, so a failed call leaves the
            // message unchanged.
            value.getClass();
            this.bitField0_ |= 1;
            this.namespace_ = value;
        }

        private void Rk() {
            this.bitField0_ &= -2;
            // The default instance's namespace is never set, so this restores the initial value
            // without hard-coding it.
            this.namespace_ = Vk().getNamespace();
        }

        private void ml(ByteString value) {
            // A null ByteString throws on toStringUtf8 before the presence bit is touched.
            this.namespace_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        // Whether the namespace is set.
        @Override
        public boolean r() {
            if ((this.bitField0_ & 1) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public String getNamespace() {
            return this.namespace_;
        }

        // The namespace as UTF-8 bytes.
        @Override
        public ByteString t() {
            // Encodes the String afresh on each call, so repeated calls each allocate a new
            // ByteString.
            return ByteString.copyFromUtf8(this.namespace_);
        }

        private void nl(String value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.schema_ = value;
        }

        private void Sk() {
            // -3 is ~2 and clears only the schema bit.
            this.bitField0_ &= -3;
            this.schema_ = Vk().getSchema();
        }

        private void ol(ByteString value) {
            this.schema_ = value.toStringUtf8();
            this.bitField0_ |= 2;
        }

        // Whether the schema is set.
        @Override
        public boolean x() {
            if ((this.bitField0_ & 2) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public String getSchema() {
            return this.schema_;
        }

        // The schema as UTF-8 bytes.
        @Override
        public ByteString h0() {
            return ByteString.copyFromUtf8(this.schema_);
        }

        public final void pl(int value) {
            // Example: pl(0) sets bit 4, so Dc() returns true and Y9() returns 0; only Tk makes
            // Dc() false again.
            this.bitField0_ |= 4;
            this.totalDocuments_ = value;
        }

        public final void Tk() {
            // Zeroes the count and clears bit 4, returning it to the unset state.
            this.bitField0_ &= -5;
            this.totalDocuments_ = 0;
        }

        // Whether the total document count is set.
        @Override
        public boolean Dc() {
            if ((this.bitField0_ & 4) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public int Y9() {
            return this.totalDocuments_;
        }

        public final void ql(int value) {
            // Like pl, a value of 0 still marks the token count present through bit 8.
            this.bitField0_ |= 8;
            this.totalToken_ = value;
        }

        public final void Uk() {
            // -9 is ~8, so only the token-count bit is cleared.
            this.bitField0_ &= -9;
            this.totalToken_ = 0;
        }

        // Whether the total token count is set.
        @Override
        public boolean ka() {
            if ((this.bitField0_ & 8) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public int uj() {
            return this.totalToken_;
        }

        public static c_2 Gk() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Wk gives an empty builder; Xk gives one pre-filled from the given prototype.
         */
        public static a_2 Wk() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static a_2 Xk(c_2 prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static c_2 Yk(InputStream input) throws IOException {
            return lk(DEFAULT_INSTANCE, input);
        }

        public static c_2 Zk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * These parse methods call the library's parseFrom with the default instance and throw
         * InvalidProtocolBufferException when the bytes are malformed.
         */
        public static c_2 al(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static c_2 bl(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static c_2 cl(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static c_2 dl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static c_2 el(InputStream input) throws IOException {
            return rk(DEFAULT_INSTANCE, input);
        }

        public static c_2 fl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static c_2 gl(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static c_2 hl(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static c_2 il(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static c_2 jl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * getParserForType reaches dynamicMethod's GET_PARSER case, so all callers share the one
         * lazily created parser.
         */
        public static Parser<c_2> kl() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Callback the protobuf runtime uses for construction, field metadata and parser
            // lookup instead of reflection.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new c_2();
                case NEW_BUILDER:
                    return new a_2();
                case BUILD_MESSAGE_INFO:
                    // The runtime locates backing fields by these names, so renaming a field
                    // without updating this array breaks parsing and serialization.
                    Object[] objects = {"bitField0_", "namespace_", "schema_", "totalDocuments_", "totalToken_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Reads the volatile once without locking, and locks only while no parser
                    // exists yet.
                    Parser<c_2> parser = PARSER;
                    if (parser == null) {
                        synchronized (c_2.class) {
                            // Re-reads inside the lock because another thread may have created the
                            // parser in the meantime.
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Returns 1, reporting every instance as initialized; SET has nothing to store
                    // and returns null.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    // Any other runtime request is rejected with UnsupportedOperationException.
                    throw new UnsupportedOperationException();
            }
        }

        // Static bridges through which the builder changes the message.
        public static void Hk(c_2 instance, String value) {
            instance.ll(value);
        }

        public static void Jk(c_2 instance) {
            instance.Rk();
        }

        public static void Kk(c_2 instance, ByteString value) {
            instance.ml(value);
        }

        public static void Lk(c_2 instance, String value) {
            instance.nl(value);
        }

        public static void Mk(c_2 instance) {
            instance.Sk();
        }

        public static void Nk(c_2 instance, ByteString value) {
            instance.ol(value);
        }

        public static void Ok(c_2 instance, int value) {
            instance.pl(value);
        }

        public static void Pk(c_2 instance) {
            instance.Tk();
        }

        public static void Qk(c_2 instance, int value) {
            instance.ql(value);
        }

        /**
         * Ik clears the token count through Uk; the bridge names do not follow field order.
         */
        public static void Ik(c_2 instance) {
            instance.Uk();
        }
    }

    /**
     * Read-only view shared by c_2 and its builder a_2, so code can read either one through the
     * same calls.
     */
    public interface d_2 extends MessageLiteOrBuilder {
        String getNamespace();

        ByteString t();

        String getSchema();

        ByteString h0();

        int Y9();

        int uj();

        boolean r();

        boolean x();

        boolean Dc();

        boolean ka();
    }

    /**
     * Builder for o_2; it follows the same copyOnWrite-then-bridge pattern as a_2.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<o_2, b_2> implements p_2 {
        public b_2() {
            super(o_2.Gk());
        }

        @Override
        public boolean H5() {
            return instance.H5();
        }

        @Override
        public t_2 C4() {
            return instance.C4();
        }

        /**
         * Replaces any existing storage info outright; compare Dk, which merges.
         */
        public b_2 Jk(t_2 value) {
            copyOnWrite();
            o_2.Hk(instance, value);
            return this;
        }

        /**
         * Builds the given builder first, so later changes to that builder do not affect this
         * message.
         */
        public b_2 Ik(t_2.b_2 builderForValue) {
            copyOnWrite();
            o_2.Hk(instance, builderForValue.build());
            return this;
        }

        /**
         * Goes through cl, so fields already present in the storage info are merged with value
         * rather than discarded.
         */
        public b_2 Dk(t_2 value) {
            copyOnWrite();
            o_2.Ik(instance, value);
            return this;
        }

        /**
         * Sets the storage info back to null and clears bit 1.
         */
        public b_2 Ck() {
            copyOnWrite();
            o_2.Jk(instance);
            return this;
        }

        @Override
        public int M6() {
            return instance.M6();
        }

        @Override
        public boolean O4() {
            return instance.O4();
        }

        public b_2 Hk(int value) {
            copyOnWrite();
            o_2.Kk(instance, value);
            return this;
        }

        public b_2 Bk() {
            copyOnWrite();
            o_2.Lk(instance);
            return this;
        }

        @Override
        public List<c_2> bi() {
            // Wraps the instance list in an unmodifiable view so callers cannot change it without
            // going through copyOnWrite.
            return Collections.unmodifiableList(instance.bi());
        }

        @Override
        public c_2 Pf(int index) {
            return instance.Pf(index);
        }

        /**
         * Replaces the entry at index; an index outside 0..size-1 throws from the list's set.
         */
        public b_2 Gk(int index, c_2 value) {
            copyOnWrite();
            o_2.Mk(instance, index, value);
            return this;
        }

        public b_2 Fk(int index, c_2.a_2 builderForValue) {
            copyOnWrite();
            o_2.Mk(instance, index, builderForValue.build());
            return this;
        }

        public b_2 zk(c_2 value) {
            copyOnWrite();
            o_2.Nk(instance, value);
            return this;
        }

        /**
         * Inserts at index and shifts later entries right; index may equal the size to append.
         */
        public b_2 xk(int index, c_2 value) {
            copyOnWrite();
            o_2.Ok(instance, index, value);
            return this;
        }

        public b_2 yk(c_2.a_2 builderForValue) {
            copyOnWrite();
            o_2.Nk(instance, builderForValue.build());
            return this;
        }

        public b_2 wk(int index, c_2.a_2 builderForValue) {
            copyOnWrite();
            o_2.Ok(instance, index, builderForValue.build());
            return this;
        }

        /**
         * Appends every element of values after the existing entries.
         */
        public b_2 vk(Iterable<? extends c_2> values) {
            copyOnWrite();
            o_2.Pk(instance, values);
            return this;
        }

        /**
         * Empties the list by swapping in the shared empty list.
         */
        public b_2 Ak() {
            copyOnWrite();
            o_2.Qk(instance);
            return this;
        }

        /**
         * Removes the entry at index and shifts later entries left.
         */
        public b_2 Ek(int index) {
            copyOnWrite();
            o_2.Rk(instance, index);
            return this;
        }

        @Override
        public int zf() {
            return instance.zf();
        }
    }

    static {
        // Runs once at class load; Gk, bl and every builder depend on DEFAULT_INSTANCE being set
        // here.
        DEFAULT_INSTANCE = new o_2();
        GeneratedMessageLite.registerDefaultInstance(o_2.class, DEFAULT_INSTANCE);
    }

    public static o_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    // Static bridges through which the builder changes the message.
    public static void Hk(o_2 instance, t_2 value) {
        instance.vl(value);
    }

    public static void Ik(o_2 instance, t_2 value) {
        instance.cl(value);
    }

    public static void Jk(o_2 instance) {
        instance.Xk();
    }

    public final void vl(t_2 value) {
        // A null value throws here, before the field or bit changes.
        value.getClass();
        this.documentStorageInfo_ = value;
        this.bitField0_ |= 1;
    }

    public final void Xk() {
        this.documentStorageInfo_ = null;
        this.bitField0_ &= -2;
    }

    // Whether the crc is set.
    @Override
    public boolean H5() {
        // Bit 2 marks crc present, so a crc explicitly set to 0 still reports true.
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public int M6() {
        return this.crc_;
    }

    public final void ul(int value) {
        // Example: ul(0) sets bit 2, so H5() returns true while M6() returns 0.
        this.bitField0_ |= 2;
        this.crc_ = value;
    }

    public final void Wk() {
        // Clears bit 2 and zeroes crc, so H5() returns false again.
        this.bitField0_ &= -3;
        this.crc_ = 0;
    }

    // Whether the document storage info is set.
    @Override
    public boolean O4() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    // Merges into the present document storage info, or sets it when there is none yet.
    public final void cl(t_2 value) {
        value.getClass();
        // When the field is null or is the same object t_2.Il() returns, value replaces it
        // outright and nothing is merged.
        if (this.documentStorageInfo_ == null || this.documentStorageInfo_ == t_2.Il()) {
            this.documentStorageInfo_ = value;
        } else {
            // Otherwise the present message goes through t_2.Ml, value is merged in with
            // mergeFrom, and buildPartial produces the result without a required-field check.
            this.documentStorageInfo_ = t_2.Ml(this.documentStorageInfo_).mergeFrom(value).buildPartial();
        }
        // The bit is set in both branches, so after cl the storage info always reports present.
        this.bitField0_ |= 1;
    }

    // The document storage info, or its default instance when unset.
    @Override
    public t_2 C4() {
        return this.documentStorageInfo_ == null ? t_2.Il() : this.documentStorageInfo_;
    }

    @Override
    public c_2 Pf(int index) {
        // An index outside 0..size-1 throws from the list's get.
        return this.corpusInfo_.get(index);
    }

    /**
     * Returns the same list as bi(), typed to the read-only interface.
     */
    public List<? extends d_2> al() {
        return this.corpusInfo_;
    }

    // Number of corpus info entries.
    @Override
    public int zf() {
        return this.corpusInfo_.size();
    }

    public d_2 Zk(int index) {
        return this.corpusInfo_.get(index);
    }

    public final void tl(int index, c_2 value) {
        // Checks for null first, so a null entry never reaches the list.
        value.getClass();
        Yk();
        this.corpusInfo_.set(index, value);
    }

    public final void Uk(c_2 value) {
        value.getClass();
        Yk();
        this.corpusInfo_.add(value);
    }

    public final void Tk(int index, c_2 value) {
        value.getClass();
        Yk();
        this.corpusInfo_.add(index, value);
    }

    /**
     * Yk runs first so addAll writes into a list this message owns.
     */
    public final void Sk(Iterable<? extends c_2> values) {
        Yk();
        AbstractMessageLite.addAll(values, this.corpusInfo_);
    }

    public final void Vk() {
        // Replaces the list reference rather than clearing in place, so a list obtained earlier
        // from bi() keeps its entries.
        this.corpusInfo_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void sl(int index) {
        Yk();
        this.corpusInfo_.remove(index);
    }

    // Replaces an immutable list with a mutable copy before it is changed.
    public final void Yk() {
        // Example: the first Uk on a fresh message finds the shared empty list unmodifiable and
        // swaps in a copy; a second Uk finds it modifiable and skips the copy.
        if (!this.corpusInfo_.isModifiable()) {
            this.corpusInfo_ = GeneratedMessageLite.mutableCopy(this.corpusInfo_);
        }
    }

    @Override
    public List<c_2> bi() {
        return this.corpusInfo_;
    }

    /**
     * Returns the same shared default instance as Gk().
     */
    public static o_2 bl() {
        return DEFAULT_INSTANCE;
    }

    /**
     * dl returns an empty builder; el returns one pre-filled from the given prototype.
     */
    public static b_2 dl() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static b_2 el(o_2 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static o_2 fl(InputStream input) throws IOException {
        return lk(DEFAULT_INSTANCE, input);
    }

    public static o_2 gl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses with the library's parseFrom and throws InvalidProtocolBufferException on malformed
     * input.
     */
    public static o_2 hl(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static o_2 il(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static o_2 jl(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static o_2 kl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static o_2 ll(InputStream input) throws IOException {
        return rk(DEFAULT_INSTANCE, input);
    }

    public static o_2 ml(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static o_2 nl(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static o_2 ol(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static o_2 pl(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static o_2 ql(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Shares the same lazily created parser as GET_PARSER.
     */
    public static Parser<o_2> rl() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new o_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // c_2.class follows corpusInfo_ so the runtime knows which message type to parse
                // repeated entries into.
                Object[] objects = {"bitField0_", "documentStorageInfo_", "", "corpusInfo_", c_2.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<o_2> parser = PARSER;
                if (parser == null) {
                    synchronized (o_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Kk sets crc and Lk clears it; the remaining bridges forward list operations to tl, Uk, Tk,
     * Sk, Vk and sl.
     */
    public static void Kk(o_2 instance, int value) {
        instance.ul(value);
    }

    public static void Lk(o_2 instance) {
        instance.Wk();
    }

    public static void Mk(o_2 instance, int index, c_2 value) {
        instance.tl(index, value);
    }

    public static void Nk(o_2 instance, c_2 value) {
        instance.Uk(value);
    }

    public static void Ok(o_2 instance, int index, c_2 value) {
        instance.Tk(index, value);
    }

    /**
     * Appends every element through Sk, which makes the list mutable first.
     */
    public static void Pk(o_2 instance, Iterable values) {
        instance.Sk(values);
    }

    public static void Qk(o_2 instance) {
        instance.Vk();
    }

    public static void Rk(o_2 instance, int index) {
        instance.sl(index);
    }
}
