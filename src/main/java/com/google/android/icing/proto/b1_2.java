/*
 * Defines a protobuf-lite message with eleven int fields and one nested message field, plus the
 * nested message type c_2 with two int fields, each with its own builder and a set of static parse
 * entry points. The presence of every field is tracked by one bit in a bitField0_ int. A setter
 * ORs that bit in, and a clearer masks it out and resets the value. Builder mutators never touch
 * fields directly: each calls lk() and then a public static accessor of the message class, passing
 * O, and that accessor calls the instance setter or clearer. Instances are created, parsed and
 * described to the protobuf runtime through the uf dispatch method, and each class registers one
 * default instance in its static initializer.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Bit layout of bitField0_: latencyMs_ 1, documentStoreLatencyMs_ 2, indexLatencyMs_ 4,
 * indexMergeLatencyMs_ 8, documentSize_ 16, tokenizationStats_ 32, termIndexLatencyMs_ 64,
 * integerIndexLatencyMs_ 128, qualifiedIdJoinIndexLatencyMs_ 256, liteIndexSortLatencyMs_ 512,
 * metadataTermIndexLatencyMs_ 1024, embeddingIndexLatencyMs_ 2048. Each bit is the next power of
 * two, in the same order as the tag numbers 1 to 12.
 */
public final class b1_2 extends GeneratedMessageLite<b1_2, b1_2.b_2> implements c1_2 {
    /**
     * Tag numbers of the twelve fields. The names listed in BUILD_MESSAGE_INFO follow the same
     * 1-to-12 order, so a change to either list must be mirrored in the other.
     */
    public static final int DOCUMENT_SIZE_FIELD_NUMBER = 5;
    private static final b1_2 DEFAULT_INSTANCE;
    public static final int DOCUMENT_STORE_LATENCY_MS_FIELD_NUMBER = 2;
    public static final int EMBEDDING_INDEX_LATENCY_MS_FIELD_NUMBER = 12;
    public static final int INDEX_LATENCY_MS_FIELD_NUMBER = 3;
    public static final int INDEX_MERGE_LATENCY_MS_FIELD_NUMBER = 4;
    public static final int INTEGER_INDEX_LATENCY_MS_FIELD_NUMBER = 8;
    public static final int LATENCY_MS_FIELD_NUMBER = 1;
    public static final int LITE_INDEX_SORT_LATENCY_MS_FIELD_NUMBER = 10;
    public static final int METADATA_TERM_INDEX_LATENCY_MS_FIELD_NUMBER = 11;
    /**
     * Created lazily in uf under GET_PARSER; volatile so that a thread reading it outside the lock
     * sees a fully published parser.
     */
    private static volatile Parser<b1_2> PARSER = null;
    public static final int QUALIFIED_ID_JOIN_INDEX_LATENCY_MS_FIELD_NUMBER = 9;
    public static final int TERM_INDEX_LATENCY_MS_FIELD_NUMBER = 7;
    public static final int TOKENIZATION_STATS_FIELD_NUMBER = 6;
    /**
     * One presence bit per field, as laid out on the class; the int getters alone cannot tell an
     * unset field from one explicitly set to 0.
     */
    private int bitField0_;
    private int documentSize_;
    private int documentStoreLatencyMs_;
    private int embeddingIndexLatencyMs_;
    private int indexLatencyMs_;
    private int indexMergeLatencyMs_;
    private int integerIndexLatencyMs_;
    private int latencyMs_;
    private int liteIndexSortLatencyMs_;
    private int metadataTermIndexLatencyMs_;
    private int qualifiedIdJoinIndexLatencyMs_;
    private int termIndexLatencyMs_;
    /**
     * Null while unset or after rl; readers go through Vh, which substitutes the default c_2
     * instance.
     */
    private c_2 tokenizationStats_;

    /**
     * Each mutator here calls lk() and then one static accessor of b1_2 on O, and each reader
     * forwards to O. Builder names do not match the accessor names: this builder's Jk sets
     * documentStoreLatencyMs_ through static fl, while static b1_2.Jk sets indexMergeLatencyMs_.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<b1_2, b_2> implements c1_2 {
        public b_2() {
            // b1_2.cl() returns DEFAULT_INSTANCE, so a new builder starts with all fields unset.
            super(b1_2.cl());
        }

        @Override
        public int mb() {
            return O.mb();
        }

        @Override
        public boolean fa() {
            return O.fa();
        }

        /**
         * Clears documentStoreLatencyMs_ through static Gk and hl: bit 2 goes off and the value
         * becomes 0.
         */
        public b_2 wk() {
            lk();
            b1_2.Gk(O);
            return this;
        }

        /**
         * Sets documentStoreLatencyMs_ through static fl and Kl. Passing 0 still turns bit 2 on,
         * so fa() then reports true.
         */
        public b_2 Jk(int value) {
            lk();
            b1_2.fl(O, value);
            return this;
        }

        @Override
        public int Nc() {
            return O.Nc();
        }

        @Override
        public boolean Xf() {
            return O.Xf();
        }

        /**
         * Clears indexLatencyMs_ (bit 4) through static Ik and jl.
         */
        public b_2 yk() {
            lk();
            b1_2.Ik(O);
            return this;
        }

        /**
         * Sets indexLatencyMs_ and bit 4 through static Hk and Ml.
         */
        public b_2 Lk(int value) {
            lk();
            b1_2.Hk(O, value);
            return this;
        }

        @Override
        public int N7() {
            return O.N7();
        }

        @Override
        public boolean Bf() {
            return O.Bf();
        }

        /**
         * Sets indexMergeLatencyMs_ and bit 8 through static Jk and Nl.
         */
        public b_2 Mk(int value) {
            lk();
            b1_2.Jk(O, value);
            return this;
        }

        /**
         * Clears indexMergeLatencyMs_ through static Kk and kl.
         */
        public b_2 zk() {
            lk();
            b1_2.Kk(O);
            return this;
        }

        @Override
        public int ff() {
            return O.ff();
        }

        @Override
        public boolean Mf() {
            return O.Mf();
        }

        /**
         * Sets documentSize_ and bit 16 through static Lk and Jl.
         */
        public b_2 Ik(int value) {
            lk();
            b1_2.Lk(O, value);
            return this;
        }

        /**
         * Clears documentSize_ through static Mk and gl.
         */
        public b_2 vk() {
            lk();
            b1_2.Mk(O);
            return this;
        }

        @Override
        public boolean vf() {
            return O.vf();
        }

        @Override
        public c_2 Vh() {
            return O.Vh();
        }

        /**
         * Replaces tokenizationStats_ outright through static Nk and Ul. A null value throws
         * NullPointerException there.
         */
        public b_2 Uk(c_2 value) {
            lk();
            b1_2.Nk(O, value);
            return this;
        }

        /**
         * Builds the passed builder first and then replaces the field through the same path as Uk,
         * so nothing is combined with the current value.
         */
        public b_2 Tk(c_2.a_2 builderForValue) {
            lk();
            b1_2.Nk(O, builderForValue.build());
            return this;
        }

        /**
         * Goes through static Ok and tl rather than Ul, so the current stats are combined with
         * value unless they are unset or identical to the default instance.
         */
        public b_2 Hk(c_2 value) {
            lk();
            b1_2.Ok(O, value);
            return this;
        }

        /**
         * Resets tokenizationStats_ to null through static Pk and rl. Vh() afterwards returns the
         * default c_2, and vf() returns false.
         */
        public b_2 Gk() {
            lk();
            b1_2.Pk(O);
            return this;
        }

        @Override
        public int Hg() {
            return O.Hg();
        }

        @Override
        public boolean wd() {
            return O.wd();
        }

        /**
         * Sets termIndexLatencyMs_ and bit 64 through static Qk and Tl.
         */
        public b_2 Sk(int value) {
            lk();
            b1_2.Qk(O, value);
            return this;
        }

        /**
         * Clears termIndexLatencyMs_ through static Rk and ql.
         */
        public b_2 Fk() {
            lk();
            b1_2.Rk(O);
            return this;
        }

        @Override
        public int sd() {
            return O.sd();
        }

        @Override
        public boolean xg() {
            return O.xg();
        }

        /**
         * Sets integerIndexLatencyMs_ and bit 128 through static Sk and Ol.
         */
        public b_2 Nk(int value) {
            lk();
            b1_2.Sk(O, value);
            return this;
        }

        /**
         * Clears integerIndexLatencyMs_ through static Tk and ll.
         */
        public b_2 Ak() {
            lk();
            b1_2.Tk(O);
            return this;
        }

        @Override
        public int we() {
            return O.we();
        }

        @Override
        public boolean k9() {
            return O.k9();
        }

        /**
         * Sets qualifiedIdJoinIndexLatencyMs_ and bit 256 through static Uk and Sl.
         */
        public b_2 Rk(int value) {
            lk();
            b1_2.Uk(O, value);
            return this;
        }

        /**
         * Clears qualifiedIdJoinIndexLatencyMs_ through static Vk and pl.
         */
        public b_2 Ek() {
            lk();
            b1_2.Vk(O);
            return this;
        }

        @Override
        public int kg() {
            return O.kg();
        }

        @Override
        public boolean dc() {
            return O.dc();
        }

        /**
         * Sets liteIndexSortLatencyMs_ and bit 512 through static Wk and Ql.
         */
        public b_2 Pk(int value) {
            lk();
            b1_2.Wk(O, value);
            return this;
        }

        /**
         * Clears liteIndexSortLatencyMs_ through static Xk and nl.
         */
        public b_2 Ck() {
            lk();
            b1_2.Xk(O);
            return this;
        }

        @Override
        public int ae() {
            return O.ae();
        }

        @Override
        public boolean L7() {
            return O.L7();
        }

        /**
         * Sets metadataTermIndexLatencyMs_ and bit 1024 through static Yk and Rl.
         */
        public b_2 Qk(int value) {
            lk();
            b1_2.Yk(O, value);
            return this;
        }

        /**
         * Clears metadataTermIndexLatencyMs_ through static Zk and ol.
         */
        public b_2 Dk() {
            lk();
            b1_2.Zk(O);
            return this;
        }

        @Override
        public int Vd() {
            return O.Vd();
        }

        @Override
        public boolean Oa() {
            return O.Oa();
        }

        /**
         * Sets embeddingIndexLatencyMs_ and bit 2048 through static al and Ll.
         */
        public b_2 Kk(int value) {
            lk();
            b1_2.al(O, value);
            return this;
        }

        /**
         * Clears embeddingIndexLatencyMs_ through static bl and il.
         */
        public b_2 xk() {
            lk();
            b1_2.bl(O);
            return this;
        }

        /**
         * y and w are the presence flag (bit 1) and value of latencyMs_.
         */
        @Override
        public boolean y() {
            return O.y();
        }

        @Override
        public int w() {
            return O.w();
        }

        /**
         * Sets latencyMs_ through static dl, the only caller of the private Pl.
         */
        public b_2 Ok(int value) {
            lk();
            b1_2.dl(O, value);
            return this;
        }

        /**
         * Clears latencyMs_ through static el, the only caller of the private ml.
         */
        public b_2 Bk() {
            lk();
            b1_2.el(O);
            return this;
        }
    }

    /**
     * Nested message with two int fields. numTokensIndexed_ (tag 1) uses bit 1, and
     * numMetadataTokensIndexed_ (tag 3) uses bit 2.
     */
    public static final class c_2 extends GeneratedMessageLite<c_2, c_2.a_2> implements d_2 {
        private static final c_2 DEFAULT_INSTANCE;
        public static final int NUM_METADATA_TOKENS_INDEXED_FIELD_NUMBER = 3;
        public static final int NUM_TOKENS_INDEXED_FIELD_NUMBER = 1;
        private static volatile Parser<c_2> PARSER;
        private int bitField0_;
        private int numMetadataTokensIndexed_;
        private int numTokensIndexed_;

        /**
         * Mutators call lk() and then a static accessor of c_2 on O. wk and vk clear, yk and xk
         * set.
         */
        public static final class a_2 extends GeneratedMessageLite.Builder<c_2, a_2> implements d_2 {
            public a_2() {
                // c_2.Gk() returns the default instance, so the builder starts empty.
                super(c_2.Gk());
            }

            @Override
            public int G7() {
                return O.G7();
            }

            @Override
            public boolean wi() {
                return O.wi();
            }

            /**
             * Clears numTokensIndexed_ through static Ik and Mk.
             */
            public a_2 wk() {
                lk();
                c_2.Ik(O);
                return this;
            }

            @Override
            public int db() {
                return O.db();
            }

            @Override
            public boolean kb() {
                return O.kb();
            }

            /**
             * Clears numMetadataTokensIndexed_ through static Kk and Lk.
             */
            public a_2 vk() {
                lk();
                c_2.Kk(O);
                return this;
            }

            /**
             * Sets numTokensIndexed_ through static Hk and el.
             */
            public a_2 yk(int value) {
                lk();
                c_2.Hk(O, value);
                return this;
            }

            /**
             * Sets numMetadataTokensIndexed_ through static Jk and dl.
             */
            public a_2 xk(int value) {
                lk();
                c_2.Jk(O, value);
                return this;
            }
        }

        public final void el(int value) {
            // The bit is set even for 0, so wi() then reports the field present.
            this.bitField0_ |= 1;
            this.numTokensIndexed_ = value;
        }

        public final void Mk() {
            // -2 is the complement of 1, so only bit 1 is dropped. With both fields set (3), the
            // result is 2, leaving the metadata bit on.
            this.bitField0_ &= -2;
            this.numTokensIndexed_ = 0;
        }

        @Override
        public boolean wi() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int G7() {
            // Returns 0 both when unset and when set to 0; wi() tells the two apart.
            return this.numTokensIndexed_;
        }

        public final void dl(int value) {
            this.bitField0_ |= 2;
            this.numMetadataTokensIndexed_ = value;
        }

        public final void Lk() {
            // -3 is the complement of 2. For example, 3 & -3 = 1, leaving numTokensIndexed_ marked
            // present.
            this.bitField0_ &= -3;
            this.numMetadataTokensIndexed_ = 0;
        }

        @Override
        public boolean kb() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int db() {
            return this.numMetadataTokensIndexed_;
        }

        // Static accessors through which the builder mutates its wrapped message.
        public static void Hk(c_2 message, int value) {
            message.el(value);
        }

        public static void Ik(c_2 message) {
            message.Mk();
        }

        public static void Jk(c_2 message, int value) {
            message.dl(value);
        }

        public static void Kk(c_2 message) {
            message.Lk();
        }

        /**
         * Each parse entry point hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype.
         * The ExtensionRegistryLite overloads pass the registry through, and the byte-source
         * parseFrom overloads report malformed input as InvalidProtocolBufferException.
         */
        public static c_2 Yk(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static c_2 Zk(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static c_2 Sk(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static c_2 Tk(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static c_2 al(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static c_2 bl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static c_2 Wk(InputStream input) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
        }

        public static c_2 Xk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static c_2 Qk(InputStream input) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
        }

        public static c_2 Rk(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static c_2 Uk(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static c_2 Vk(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Ok and Pk cast to a_2 what Hd and Rd return on the default instance. Pk is seeded with
         * the given prototype and is what the outer tl uses to combine stats.
         */
        public static a_2 Ok() {
            return (a_2) DEFAULT_INSTANCE.Hd();
        }

        public static a_2 Pk(c_2 prototype) {
            return (a_2) DEFAULT_INSTANCE.Rd(prototype);
        }

        /**
         * Nk and Gk both return the same DEFAULT_INSTANCE. The outer tl and Vh compare against Nk
         * by identity.
         */
        public static c_2 Nk() {
            return DEFAULT_INSTANCE;
        }

        public static c_2 Gk() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser the runtime reports for the default instance.
         */
        public static Parser<c_2> cl() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Dispatches the generated-code operations requested by the protobuf runtime.
        @Override
        public final Object uf(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new c_2();
                case NEW_BUILDER:
                    return new a_2();
                case BUILD_MESSAGE_INFO:
                    // bitField0_ comes first, then the field names in tag order (1, then 3). The
                    // runtime matches these entries by position, so they must follow any change to
                    // the fields.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "numTokensIndexed_", "numMetadataTokensIndexed_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the second read inside the lock stops two racing
                    // threads from each installing a different parser.
                    Parser<c_2> parser = PARSER;
                    if (parser == null) {
                        synchronized (c_2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always answers 1 and ignores SET requests, so the runtime treats every
                    // instance as initialized.
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs when the class initializes, so DEFAULT_INSTANCE is set before any static
            // accessor returns it. Registration lets the runtime find the instance by class.
            c_2 tokenizationStats = new c_2();
            DEFAULT_INSTANCE = tokenizationStats;
            GeneratedMessageLite.registerDefaultInstance(c_2.class, tokenizationStats);
        }
    }

    // Dispatches the generated-code operations requested by the protobuf runtime.
    @Override
    public final Object uf(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new b1_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // bitField0_ comes first, then the twelve field names in tag order 1 to 12,
                // matching the *_FIELD_NUMBER constants. Reordering this list misaligns the fields
                // for the runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "latencyMs_", "documentStoreLatencyMs_", "indexLatencyMs_", "indexMergeLatencyMs_", "documentSize_", "tokenizationStats_", "termIndexLatencyMs_", "integerIndexLatencyMs_", "qualifiedIdJoinIndexLatencyMs_", "liteIndexSortLatencyMs_", "metadataTermIndexLatencyMs_", "embeddingIndexLatencyMs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Same double-checked creation as in c_2: PARSER is re-read under the class lock
                // before a new parser is created.
                Parser<b1_2> parser = PARSER;
                if (parser == null) {
                    synchronized (b1_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Constant 1: no field here can make an instance uninitialized, so nothing is
                // memoized.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates and registers the single default instance that cl, sl, the parsers and the
        // builders all start from.
        b1_2 putDocumentStats = new b1_2();
        DEFAULT_INSTANCE = putDocumentStats;
        GeneratedMessageLite.registerDefaultInstance(b1_2.class, putDocumentStats);
    }

    /**
     * Private; reached only through static dl.
     */
    private void Pl(int value) {
        this.bitField0_ |= 1;
        this.latencyMs_ = value;
    }

    private void ml() {
        // -2 masks out bit 1 only. For example, bitField0_ 7 becomes 6.
        this.bitField0_ &= -2;
        this.latencyMs_ = 0;
    }

    @Override
    public boolean y() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public int w() {
        // Returns 0 when unset; y() distinguishes unset from an explicit 0.
        return this.latencyMs_;
    }

    public final void Kl(int value) {
        this.bitField0_ |= 2;
        this.documentStoreLatencyMs_ = value;
    }

    public final void hl() {
        // -3 drops bit 2. For example, 6 becomes 4.
        this.bitField0_ &= -3;
        this.documentStoreLatencyMs_ = 0;
    }

    @Override
    public boolean fa() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public int mb() {
        return this.documentStoreLatencyMs_;
    }

    public final void Ml(int value) {
        this.bitField0_ |= 4;
        this.indexLatencyMs_ = value;
    }

    public final void jl() {
        // -5 drops bit 4. For example, 12 becomes 8.
        this.bitField0_ &= -5;
        this.indexLatencyMs_ = 0;
    }

    @Override
    public boolean Xf() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public int Nc() {
        return this.indexLatencyMs_;
    }

    public final void Nl(int value) {
        this.bitField0_ |= 8;
        this.indexMergeLatencyMs_ = value;
    }

    public final void kl() {
        // -9 drops bit 8.
        this.bitField0_ &= -9;
        this.indexMergeLatencyMs_ = 0;
    }

    @Override
    public boolean Bf() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public int N7() {
        return this.indexMergeLatencyMs_;
    }

    public final void Jl(int value) {
        this.bitField0_ |= 16;
        this.documentSize_ = value;
    }

    public final void gl() {
        // -17 drops bit 16. For example, 48 & -17 = 32, leaving tokenizationStats_ marked present.
        this.bitField0_ &= -17;
        this.documentSize_ = 0;
    }

    @Override
    public boolean Mf() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public int ff() {
        return this.documentSize_;
    }

    @Override
    public boolean vf() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public c_2 Vh() {
        // Never returns null: an unset field yields the shared default c_2, which has both of its
        // own bits off.
        c_2 result = this.tokenizationStats_;
        return result == null ? c_2.Nk() : result;
    }

    public final void Ul(c_2 value) {
        // getClass() on null throws NullPointerException before any state changes, so bitField0_
        // stays as it was.
        value.getClass();
        this.tokenizationStats_ = value;
        this.bitField0_ |= 32;
    }

    // Merges into the current stats unless they are unset or the default instance.
    public final void tl(c_2 value) {
        value.getClass();
        // The comparison uses identity: a separately built empty c_2 is not treated as the default
        // and goes through the combining branch.
        if (this.tokenizationStats_ == null || this.tokenizationStats_ == c_2.Nk()) {
            this.tokenizationStats_ = value;
        } else {
            // A new c_2 is built from a builder seeded by c_2.Pk with the current stats, with
            // value handed to qk, and it replaces the field.
            this.tokenizationStats_ = c_2.Pk(this.tokenizationStats_).qk(value).buildPartial();
        }
        // Bit 32 is set in both branches, even when value is itself the default instance.
        this.bitField0_ |= 32;
    }

    public final void rl() {
        // Stored as null rather than as the default instance, so the next tl takes the
        // plain-assignment branch.
        this.tokenizationStats_ = null;
        this.bitField0_ &= -33;
    }

    public final void Tl(int value) {
        this.bitField0_ |= 64;
        this.termIndexLatencyMs_ = value;
    }

    public final void ql() {
        // -65 drops bit 64.
        this.bitField0_ &= -65;
        this.termIndexLatencyMs_ = 0;
    }

    @Override
    public boolean wd() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public int Hg() {
        return this.termIndexLatencyMs_;
    }

    public final void Ol(int value) {
        this.bitField0_ |= 128;
        this.integerIndexLatencyMs_ = value;
    }

    public final void ll() {
        // -129 drops bit 128.
        this.bitField0_ &= -129;
        this.integerIndexLatencyMs_ = 0;
    }

    @Override
    public boolean xg() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override
    public int sd() {
        return this.integerIndexLatencyMs_;
    }

    public final void Sl(int value) {
        this.bitField0_ |= 256;
        this.qualifiedIdJoinIndexLatencyMs_ = value;
    }

    public final void pl() {
        // -257 drops bit 256.
        this.bitField0_ &= -257;
        this.qualifiedIdJoinIndexLatencyMs_ = 0;
    }

    @Override
    public boolean k9() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override
    public int we() {
        return this.qualifiedIdJoinIndexLatencyMs_;
    }

    public final void Ql(int value) {
        this.bitField0_ |= 512;
        this.liteIndexSortLatencyMs_ = value;
    }

    public final void nl() {
        // -513 drops bit 512.
        this.bitField0_ &= -513;
        this.liteIndexSortLatencyMs_ = 0;
    }

    @Override
    public boolean dc() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override
    public int kg() {
        return this.liteIndexSortLatencyMs_;
    }

    public final void Rl(int value) {
        this.bitField0_ |= 1024;
        this.metadataTermIndexLatencyMs_ = value;
    }

    public final void ol() {
        // -1025 drops bit 1024.
        this.bitField0_ &= -1025;
        this.metadataTermIndexLatencyMs_ = 0;
    }

    @Override
    public boolean L7() {
        return (this.bitField0_ & 1024) != 0;
    }

    @Override
    public int ae() {
        return this.metadataTermIndexLatencyMs_;
    }

    public final void Ll(int value) {
        this.bitField0_ |= 2048;
        this.embeddingIndexLatencyMs_ = value;
    }

    public final void il() {
        // -2049 drops bit 2048, the highest bit in use.
        this.bitField0_ &= -2049;
        this.embeddingIndexLatencyMs_ = 0;
    }

    @Override
    public boolean Oa() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override
    public int Vd() {
        return this.embeddingIndexLatencyMs_;
    }

    // Static accessors through which the builder mutates its wrapped message.
    public static void dl(b1_2 message, int value) {
        // Bit 1 is set via Pl.
        message.Pl(value);
    }

    public static void el(b1_2 message) {
        message.ml();
    }

    public static void fl(b1_2 message, int value) {
        message.Kl(value);
    }

    /**
     * This static Gk clears documentStoreLatencyMs_. It is unrelated to c_2.Gk(), which returns
     * that class's default instance.
     */
    public static void Gk(b1_2 message) {
        message.hl();
    }

    public static void Hk(b1_2 message, int value) {
        message.Ml(value);
    }

    public static void Ik(b1_2 message) {
        message.jl();
    }

    public static void Jk(b1_2 message, int value) {
        message.Nl(value);
    }

    public static void Kk(b1_2 message) {
        message.kl();
    }

    public static void Lk(b1_2 message, int value) {
        message.Jl(value);
    }

    public static void Mk(b1_2 message) {
        message.gl();
    }

    /**
     * Nk replaces tokenizationStats_ via Ul, while Ok below routes through tl, which can combine
     * with the existing stats.
     */
    public static void Nk(b1_2 message, c_2 value) {
        message.Ul(value);
    }

    public static void Ok(b1_2 message, c_2 value) {
        message.tl(value);
    }

    /**
     * Pk nulls tokenizationStats_ via rl. It is unrelated to c_2.Pk, which returns a builder.
     */
    public static void Pk(b1_2 message) {
        message.rl();
    }

    public static void Qk(b1_2 message, int value) {
        message.Tl(value);
    }

    public static void Rk(b1_2 message) {
        message.ql();
    }

    public static void Sk(b1_2 message, int value) {
        message.Ol(value);
    }

    public static void Tk(b1_2 message) {
        message.ll();
    }

    public static void Uk(b1_2 message, int value) {
        message.Sl(value);
    }

    public static void Vk(b1_2 message) {
        message.pl();
    }

    public static void Wk(b1_2 message, int value) {
        message.Ql(value);
    }

    public static void Xk(b1_2 message) {
        message.nl();
    }

    public static void Yk(b1_2 message, int value) {
        message.Rl(value);
    }

    public static void Zk(b1_2 message) {
        message.ol();
    }

    public static void al(b1_2 message, int value) {
        message.Ll(value);
    }

    public static void bl(b1_2 message) {
        message.il();
    }

    /**
     * Each parse entry point hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype, and
     * the registry overloads pass the registry through. The ByteBuffer, ByteString and byte[]
     * forms throw InvalidProtocolBufferException on malformed input.
     */
    public static b1_2 El(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static b1_2 Fl(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static b1_2 yl(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static b1_2 zl(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static b1_2 Gl(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static b1_2 Hl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static b1_2 Cl(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static b1_2 Dl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static b1_2 wl(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static b1_2 xl(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static b1_2 Al(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static b1_2 Bl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * ul casts Hd's result on the default instance to b_2. vl does the same with Rd, seeded with
     * prototype.
     */
    public static b_2 ul() {
        return (b_2) DEFAULT_INSTANCE.Hd();
    }

    public static b_2 vl(b1_2 prototype) {
        return (b_2) DEFAULT_INSTANCE.Rd(prototype);
    }

    /**
     * sl and cl both return the same DEFAULT_INSTANCE; cl is what the b_2 constructor uses.
     */
    public static b1_2 sl() {
        return DEFAULT_INSTANCE;
    }

    public static b1_2 cl() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser the runtime reports for the default instance, the same one uf hands out
     * under GET_PARSER.
     */
    public static Parser<b1_2> Il() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Read methods shared by c_2 and its builder a_2. wi and G7 are the presence and value of
     * numTokensIndexed_, and kb and db those of numMetadataTokensIndexed_.
     */
    public interface d_2 extends MessageLiteOrBuilder {
        int G7();

        int db();

        boolean kb();

        boolean wi();
    }
}
