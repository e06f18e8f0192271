/*
 * Holds eight optional index statistics as a protobuf-lite message: six long sizes, the int
 * numBlocks_ and the float minFreeFraction_, with one presence bit per field packed into
 * bitField0_. Each setter ORs in its field's bit and stores the value, and each clearer masks the
 * bit out and resets the value to zero. The nested builder b_2 forwards reads to the message in
 * its O field, and routes each write through a static bridge on i0_2 after calling lk(). The
 * protobuf runtime reaches creation, schema info and parsing through dynamicMethod and the shared
 * DEFAULT_INSTANCE.
 */
package com.google.android.icing.proto;

import app.index.UsageStatsOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class i0_2 extends GeneratedMessageLite<i0_2, i0_2.b_2> implements UsageStatsOrBuilder {
    /**
     * Wire field numbers do not follow the order of these constants. Lite index lexicon size is
     * field 2 and hit buffer size is field 3, matching the order of names in the
     * BUILD_MESSAGE_INFO array.
     */
    public static final int INDEX_SIZE_FIELD_NUMBER = 1;
    public static final int LITE_INDEX_HIT_BUFFER_SIZE_FIELD_NUMBER = 3;
    public static final int LITE_INDEX_LEXICON_SIZE_FIELD_NUMBER = 2;
    public static final int MAIN_INDEX_BLOCK_SIZE_FIELD_NUMBER = 6;
    public static final int MAIN_INDEX_LEXICON_SIZE_FIELD_NUMBER = 4;
    public static final int MAIN_INDEX_STORAGE_SIZE_FIELD_NUMBER = 5;
    public static final int MIN_FREE_FRACTION_FIELD_NUMBER = 8;
    public static final int NUM_BLOCKS_FIELD_NUMBER = 7;
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked locking there publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<i0_2> PARSER = null;
    /**
     * The single default message returned by Gk and fl, and the prototype for every builder and
     * static parse call below.
     */
    private static final i0_2 DEFAULT_INSTANCE = new i0_2();
    /**
     * Presence bits, where field n uses 1 << (n - 1): 1 indexSize_, 2 liteIndexLexiconSize_, 4
     * liteIndexHitBufferSize_, 8 mainIndexLexiconSize_, 16 mainIndexStorageSize_, 32
     * mainIndexBlockSize_, 64 numBlocks_, 128 minFreeFraction_. For example, field 6 gives 1 << 5
     * = 32.
     */
    private int bitField0_;
    private long indexSize_;
    private long liteIndexHitBufferSize_;
    private long liteIndexLexiconSize_;
    private long mainIndexBlockSize_;
    private long mainIndexLexiconSize_;
    private long mainIndexStorageSize_;
    private float minFreeFraction_;
    private int numBlocks_;

    static {
        // Runs once when the class loads, so the runtime can find i0_2's default instance before
        // any parse or builder call needs it.
        GeneratedMessageLite.registerDefaultInstance(i0_2.class, DEFAULT_INSTANCE);
    }

    /**
     * Sets field 5 by ORing in bit 16; the bits of other fields are left as they are.
     */
    public final void Al(long value) {
        this.bitField0_ |= 16;
        this.mainIndexStorageSize_ = value;
    }

    public final void Bl(float value) {
        this.bitField0_ |= 128;
        this.minFreeFraction_ = value;
    }

    public final void Cl(int value) {
        this.bitField0_ |= 64;
        this.numBlocks_ = value;
    }

    /**
     * Has-check for liteIndexLexiconSize_ (bit 2), whose value Lg returns. When the field was
     * never set or was cleared, this reports false while Lg returns 0.
     */
    @Override // app.index.UsageStatsOrBuilder
    public boolean H8() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.index.UsageStatsOrBuilder
    public long Lg() {
        return this.liteIndexLexiconSize_;
    }

    @Override // app.index.UsageStatsOrBuilder
    public boolean Th() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override // app.index.UsageStatsOrBuilder
    public long Uh() {
        return this.mainIndexStorageSize_;
    }

    @Override // app.index.UsageStatsOrBuilder
    public boolean V6() {
        return (this.bitField0_ & 64) != 0;
    }

    /**
     * Clearers AND with the complement of the field's bit, and -2 is ~1. So bitField0_ 0b101
     * becomes 0b100, dropping only indexSize_, and the value returns to its default of 0.
     */
    public final void Xk() {
        this.bitField0_ &= -2;
        this.indexSize_ = 0;
    }

    public final void Yk() {
        this.bitField0_ &= -5;
        this.liteIndexHitBufferSize_ = 0;
    }

    public final void Zk() {
        this.bitField0_ &= -3;
        this.liteIndexLexiconSize_ = 0;
    }

    public final void al() {
        this.bitField0_ &= -33;
        this.mainIndexBlockSize_ = 0;
    }

    @Override // app.index.UsageStatsOrBuilder
    public long be() {
        return this.liteIndexHitBufferSize_;
    }

    public final void bl() {
        this.bitField0_ &= -9;
        this.mainIndexLexiconSize_ = 0;
    }

    public final void cl() {
        this.bitField0_ &= -17;
        this.mainIndexStorageSize_ = 0;
    }

    /**
     * -129 is ~128, so only the minFreeFraction_ bit drops out, and the float resets to 0.0f.
     */
    public final void dl() {
        this.bitField0_ &= -129;
        this.minFreeFraction_ = 0.0f;
    }

    @Override // app.index.UsageStatsOrBuilder
    public boolean ec() {
        return (this.bitField0_ & 32) != 0;
    }

    public final void el() {
        this.bitField0_ &= -65;
        this.numBlocks_ = 0;
    }

    @Override // app.index.UsageStatsOrBuilder
    public boolean j7() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // app.index.UsageStatsOrBuilder
    public long m7() {
        return this.mainIndexBlockSize_;
    }

    @Override // app.index.UsageStatsOrBuilder
    public long me() {
        return this.indexSize_;
    }

    @Override // app.index.UsageStatsOrBuilder
    public long nd() {
        return this.mainIndexLexiconSize_;
    }

    @Override // app.index.UsageStatsOrBuilder
    public boolean qb() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // app.index.UsageStatsOrBuilder
    public float ra() {
        return this.minFreeFraction_;
    }

    @Override // app.index.UsageStatsOrBuilder
    public boolean rj() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Setter for indexSize_ (bit 1). The builder reaches it through its Dk method and the static
     * bridge Hk.
     */
    public final void vl(long value) {
        this.bitField0_ |= 1;
        this.indexSize_ = value;
    }

    @Override // app.index.UsageStatsOrBuilder
    public int wc() {
        return this.numBlocks_;
    }

    public final void wl(long value) {
        this.bitField0_ |= 4;
        this.liteIndexHitBufferSize_ = value;
    }

    @Override // app.index.UsageStatsOrBuilder
    public boolean xi() {
        return (this.bitField0_ & 8) != 0;
    }

    public final void xl(long value) {
        this.bitField0_ |= 2;
        this.liteIndexLexiconSize_ = value;
    }

    public final void yl(long value) {
        this.bitField0_ |= 32;
        this.mainIndexBlockSize_ = value;
    }

    public final void zl(long value) {
        this.bitField0_ |= 8;
        this.mainIndexLexiconSize_ = value;
    }

    /**
     * Single dispatch point the protobuf-lite runtime calls for new instances, builders, schema
     * info, the default instance and the parser.
     */
    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new i0_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // The presence word comes first, followed by the value fields in field-number
                // order 1 through 8. That is why liteIndexLexiconSize_ (field 2) comes before
                // liteIndexHitBufferSize_ (field 3).
                Object[] objects = {"bitField0_", "indexSize_", "liteIndexLexiconSize_", "liteIndexHitBufferSize_",
                        "mainIndexLexiconSize_", "mainIndexStorageSize_", "mainIndexBlockSize_", "numBlocks_",
                        "minFreeFraction_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read skips synchronization after the first
                // call. The second read under the class lock stops two racing threads from each
                // installing a parser.
                Parser<i0_2> parser = PARSER;
                if (parser == null) {
                    synchronized (i0_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized; no field here has to be present, and
                // the matching set request stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other MethodToInvoke value is not handled by this message.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder whose getters forward to O and whose mutators call lk(), invoke one static bridge
     * with O, and return this for chaining. Builder names differ from the bridges they call:
     * builder Hk(long) sets mainIndexLexiconSize_ via i0_2.Uk, while the static i0_2.Hk sets
     * indexSize_.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<i0_2, b_2> implements UsageStatsOrBuilder {
        public b_2() {
            // Starts from the shared default instance returned by the static Gk.
            super(i0_2.Gk());
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean rj() {
            return this.O.rj();
        }

        @Override // app.index.UsageStatsOrBuilder
        public long me() {
            return this.O.me();
        }

        public b_2 Dk(long value) {
            // Every mutator in this builder calls lk() before touching O; a new mutator should
            // keep that order.
            lk();
            i0_2.Hk(this.O, value);
            return this;
        }

        public b_2 vk() {
            lk();
            i0_2.Pk(this.O);
            return this;
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean H8() {
            return this.O.H8();
        }

        @Override // app.index.UsageStatsOrBuilder
        public long Lg() {
            return this.O.Lg();
        }

        /**
         * Sets liteIndexLexiconSize_ (field 2, bit 2) via i0_2.Qk; xk below clears it.
         */
        public b_2 Fk(long value) {
            lk();
            i0_2.Qk(this.O, value);
            return this;
        }

        public b_2 xk() {
            lk();
            i0_2.Rk(this.O);
            return this;
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean j7() {
            return this.O.j7();
        }

        @Override // app.index.UsageStatsOrBuilder
        public long be() {
            return this.O.be();
        }

        /**
         * Sets liteIndexHitBufferSize_ (field 3, bit 4) via i0_2.Sk; wk below clears it.
         */
        public b_2 Ek(long value) {
            lk();
            i0_2.Sk(this.O, value);
            return this;
        }

        public b_2 wk() {
            lk();
            i0_2.Tk(this.O);
            return this;
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean xi() {
            return this.O.xi();
        }

        @Override // app.index.UsageStatsOrBuilder
        public long nd() {
            return this.O.nd();
        }

        public b_2 Hk(long value) {
            lk();
            i0_2.Uk(this.O, value);
            return this;
        }

        public b_2 zk() {
            lk();
            i0_2.Vk(this.O);
            return this;
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean qb() {
            return this.O.qb();
        }

        @Override // app.index.UsageStatsOrBuilder
        public long Uh() {
            return this.O.Uh();
        }

        /**
         * Sets mainIndexStorageSize_ (field 5, bit 16) via i0_2.Wk; Ak below clears it.
         */
        public b_2 Ik(long value) {
            lk();
            i0_2.Wk(this.O, value);
            return this;
        }

        public b_2 Ak() {
            lk();
            i0_2.Ik(this.O);
            return this;
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean ec() {
            return this.O.ec();
        }

        @Override // app.index.UsageStatsOrBuilder
        public long m7() {
            return this.O.m7();
        }

        /**
         * Not the static no-argument i0_2.Gk, which returns the default instance. This method sets
         * mainIndexBlockSize_ (bit 32) through i0_2.Jk.
         */
        public b_2 Gk(long value) {
            lk();
            i0_2.Jk(this.O, value);
            return this;
        }

        public b_2 yk() {
            lk();
            i0_2.Kk(this.O);
            return this;
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean V6() {
            return this.O.V6();
        }

        @Override // app.index.UsageStatsOrBuilder
        public int wc() {
            return this.O.wc();
        }

        /**
         * The only int-valued mutator; numBlocks_ is field 7, bit 64, set via i0_2.Lk.
         */
        public b_2 Kk(int value) {
            lk();
            i0_2.Lk(this.O, value);
            return this;
        }

        public b_2 Ck() {
            lk();
            i0_2.Mk(this.O);
            return this;
        }

        @Override // app.index.UsageStatsOrBuilder
        public boolean Th() {
            return this.O.Th();
        }

        @Override // app.index.UsageStatsOrBuilder
        public float ra() {
            return this.O.ra();
        }

        /**
         * Sets the float minFreeFraction_ (field 8, bit 128) via i0_2.Nk; Bk below resets it to
         * 0.0f.
         */
        public b_2 Jk(float value) {
            lk();
            i0_2.Nk(this.O, value);
            return this;
        }

        public b_2 Bk() {
            lk();
            i0_2.Ok(this.O);
            return this;
        }
    }

    /**
     * Returns the same object as fl; the builder constructor uses it as its starting message.
     */
    public static i0_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridges the builder uses to reach the message's setters and clearers. Each passes
     * msg, and value where there is one, to a single instance method: Hk to vl for indexSize_, Ik
     * to cl for mainIndexStorageSize_. A null msg throws NullPointerException.
     */
    public static void Hk(i0_2 msg, long value) {
        msg.vl(value);
    }

    public static void Ik(i0_2 msg) {
        msg.cl();
    }

    public static void Jk(i0_2 msg, long value) {
        msg.yl(value);
    }

    public static void Kk(i0_2 msg) {
        msg.al();
    }

    /**
     * Lk and Mk set and clear numBlocks_, and Lk takes an int rather than a long.
     */
    public static void Lk(i0_2 msg, int value) {
        msg.Cl(value);
    }

    public static void Mk(i0_2 msg) {
        msg.el();
    }

    /**
     * Nk and Ok are the bridges for the float field minFreeFraction_.
     */
    public static void Nk(i0_2 msg, float value) {
        msg.Bl(value);
    }

    public static void Ok(i0_2 msg) {
        msg.dl();
    }

    /**
     * Pk clears indexSize_ through Xk, which masks out bit 1.
     */
    public static void Pk(i0_2 msg) {
        msg.Xk();
    }

    public static void Qk(i0_2 msg, long value) {
        msg.xl(value);
    }

    public static void Rk(i0_2 msg) {
        msg.Zk();
    }

    public static void Sk(i0_2 msg, long value) {
        msg.wl(value);
    }

    public static void Tk(i0_2 msg) {
        msg.Yk();
    }

    /**
     * Uk and Vk set and clear mainIndexLexiconSize_ (bit 8).
     */
    public static void Uk(i0_2 msg, long value) {
        msg.zl(value);
    }

    public static void Vk(i0_2 msg) {
        msg.bl();
    }

    public static void Wk(i0_2 msg, long value) {
        msg.Al(value);
    }

    public static i0_2 fl() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both builder factories start from DEFAULT_INSTANCE and cast the result to b_2; hl also
     * passes an existing message.
     */
    public static b_2 gl() {
        return (b_2) DEFAULT_INSTANCE.Hd();
    }

    public static b_2 hl(i0_2 proto) {
        return (b_2) DEFAULT_INSTANCE.Rd(proto);
    }

    /**
     * Each static method below hands DEFAULT_INSTANCE and its input to a GeneratedMessageLite
     * helper. The inputs are InputStream, ByteString, CodedInputStream, ByteBuffer or byte array,
     * each with or without an ExtensionRegistryLite. The two InputStream pairs, il/jl and ol/pl,
     * call different helpers.
     */
    public static i0_2 il(InputStream is) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, is);
    }

    public static i0_2 jl(InputStream is, ExtensionRegistryLite er) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, is, er);
    }

    public static i0_2 kl(ByteString bs) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, bs);
    }

    public static i0_2 ll(ByteString bs, ExtensionRegistryLite er) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, bs, er);
    }

    public static i0_2 ml(CodedInputStream ais) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, ais);
    }

    public static i0_2 nl(CodedInputStream ais, ExtensionRegistryLite er) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, ais, er);
    }

    public static i0_2 ol(InputStream is) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, is);
    }

    public static i0_2 pl(InputStream is, ExtensionRegistryLite er) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, is, er);
    }

    public static i0_2 ql(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, buffer);
    }

    public static i0_2 rl(ByteBuffer buffer, ExtensionRegistryLite er) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, buffer, er);
    }

    public static i0_2 sl(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, bytes);
    }

    public static i0_2 tl(byte[] bytes, ExtensionRegistryLite er) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, bytes, er);
    }

    /**
     * getParserForType asks dynamicMethod for GET_PARSER, so this returns the lazily created
     * PARSER.
     */
    public static Parser<i0_2> ul() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
