/*
 * Defines a lite protocol-buffer message with a repeated list of r_2 documents (field 1) and an
 * optional PersistType.Code (field 2), together with its builder b_2. Readers return the stored
 * list or decode the stored enum number. Writers first make the list modifiable through Uk, and
 * the enum setter records presence in bit 0 of bitField0_. The builder holds a message O, runs
 * lk() before each edit and forwards the edit to the message's own mutators. uf answers the
 * runtime's MethodToInvoke requests (instances, builders, the field table and a lazily made shared
 * parser), and static entry points parse buffers, bytes and streams against DEFAULT_INSTANCE.
 */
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

public final class z0_2 extends
        GeneratedMessageLite<z0_2, z0_2.b_2> implements
        a1_2 {
    public z0_2() {
    }

    /**
     * Presence bits; only bit 0x1 is used, and it marks that persist_type was set. The documents
     * list has no bit of its own.
     */
    private int bitField0_;

    public static final int DOCUMENTS_FIELD_NUMBER = 1;
    /**
     * Starts as the list from bh() and may not be modifiable. Every mutator below except Sk calls
     * Uk first; Sk instead swaps in a fresh bh() list.
     */
    private com.google.android.icing.protobuf.m1_2.l_2<r_2> documents_ =
            bh();

    /**
     * Repeated field {@code documents} = 1.
     */
    @Override
    public List<r_2> Bd() {
        // Returns the live internal list, not a copy; the builder's Bd wraps it read-only.
        return documents_;
    }


    /**
     * Repeated field {@code documents} = 1, typed as {@link s_2}.
     */
    public List<? extends s_2>
    Xk() {
        // Same list object as Bd, exposed with the wider element type s_2, which compiles only
        // because r_2 is a subtype of s_2.
        return documents_;
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    @Override
    public int Xb() {
        return documents_.size();
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    @Override
    public r_2 L9(int index) {
        return documents_.get(index);
    }


    /**
     * Repeated field {@code documents} = 1, element typed as {@link s_2}.
     */
    public s_2 Wk(
            int index) {
        return documents_.get(index);
    }

    /**
     * Replaces the documents list with a modifiable copy when it is not modifiable.
     */
    public final void Uk() {
        com.google.android.icing.protobuf.m1_2.l_2<r_2> tmp = documents_;
        // Copy-on-write step: a list that refuses edits is replaced by fk's modifiable copy so the
        // set, add or remove that follows can succeed. A list that is already modifiable is kept
        // as is.
        if (!tmp.isModifiable()) {
            documents_ =
                    fk(tmp);
        }
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    public final void ol(
            int index, r_2 value) {
        // getClass() throws NullPointerException on a null value before Uk or the list is touched,
        // so this path never stores null.
        value.getClass();
        Uk();
        documents_.set(index, value);
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    public final void Rk(r_2 value) {
        value.getClass();
        Uk();
        documents_.add(value);
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    public final void Qk(
            int index, r_2 value) {
        value.getClass();
        Uk();
        // Inserts before index and shifts later elements right; index may equal Xb() to append at
        // the end.
        documents_.add(index, value);
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    public final void Pk(
            Iterable<? extends r_2> values) {
        Uk();
        // Makes the list modifiable, then hands values and the list to a_2.v to append the
        // elements.
        com.google.android.icing.protobuf.a_2.v(
                values, documents_);
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    public final void Sk() {
        // Clearing replaces the list instead of emptying it, so no Uk call is needed and the old
        // list object is left unchanged.
        documents_ = bh();
    }

    /**
     * Repeated field {@code documents} = 1.
     */
    public final void nl(int index) {
        Uk();
        // Removes by position and shifts later elements left; for example, removing index 0 from
        // [a, b, c] leaves [b, c].
        documents_.remove(index);
    }

    public static final int PERSIST_TYPE_FIELD_NUMBER = 2;
    private int persistType_;

    /**
     * <code>optional PersistType.Code persist_type = 2;</code>
     *
     * @return Whether the persistType field is set.
     */
    @Override
    public boolean gb() {
        // Example: with bitField0_ = 1, 1 & 1 = 1 gives true; after Tk the bit is 0 and this gives
        // false.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional PersistType.Code persist_type = 2;</code>
     *
     * @return The persistType.
     */
    @Override
    public PersistType.Code rd() {
        // forNumber gives null for a stored number that has no constant, so the getter falls back
        // to UNKNOWN instead of returning null.
        PersistType.Code result = PersistType.Code.forNumber(persistType_);
        return result == null ? PersistType.Code.UNKNOWN : result;
    }

    /**
     * <code>optional PersistType.Code persist_type = 2;</code>
     */
    public final void pl(PersistType.Code value) {
        // Stores the enum's wire number, not the enum. A null value throws NullPointerException at
        // getNumber() before the presence bit is set.
        persistType_ = value.getNumber();
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>optional PersistType.Code persist_type = 2;</code>
     */
    public final void Tk() {
        // Clears only bit 0x1 through the & ~1 mask and keeps any other bits; the stored number is
        // reset to 0.
        bitField0_ = (bitField0_ & ~0x00000001);
        persistType_ = 0;
    }

    // Parsing entry points, each delegating to GeneratedMessageLite with the default instance.
    public static z0_2 il(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte[] forms declare InvalidProtocolBufferException; the
        // InputStream and protobuf y_2 forms declare IOException.
        return tk(DEFAULT_INSTANCE, data);
    }

    public static z0_2 jl(
            ByteBuffer data,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z0_2 cl(ByteString data)
            throws InvalidProtocolBufferException {
        return nk(DEFAULT_INSTANCE, data);
    }

    public static z0_2 dl(
            ByteString data,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z0_2 kl(byte[] data)
            throws InvalidProtocolBufferException {
        return vk(DEFAULT_INSTANCE, data);
    }

    public static z0_2 ll(
            byte[] data,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        return wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z0_2 al(InputStream input)
            throws IOException {
        return lk(DEFAULT_INSTANCE, input);
    }

    public static z0_2 bl(
            InputStream input,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws IOException {
        return mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z0_2 gl(InputStream input)
            throws IOException {
        return rk(DEFAULT_INSTANCE, input);
    }

    public static z0_2 hl(
            InputStream input,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws IOException {
        return sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z0_2 el(
            com.google.android.icing.protobuf.y_2 input)
            throws IOException {
        return pk(DEFAULT_INSTANCE, input);
    }

    public static z0_2 fl(
            com.google.android.icing.protobuf.y_2 input,
            com.google.android.icing.protobuf.s0_2 extensionRegistry)
            throws IOException {
        return qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Creates an empty builder.
     */
    public static b_2 Yk() {
        return (b_2) DEFAULT_INSTANCE.Hd();
    }

    /**
     * Creates a builder seeded from the given message.
     */
    public static b_2 Zk(z0_2 prototype) {
        return (b_2) DEFAULT_INSTANCE.Rd(prototype);
    }

    public static final class b_2 extends
            GeneratedMessageLite.b_2<z0_2, b_2> implements
            a1_2 {
        // Construct using com.google.android.icing.proto.z0_2.Yk()
        public b_2() {
            // Hands the default instance to the base builder, which supplies the message O that
            // every method here reads and, after lk(), edits.
            super(DEFAULT_INSTANCE);
        }


        /**
         * Repeated field {@code documents} = 1.
         */
        @Override
        public List<r_2> Bd() {
            // Read-only view over O's list, so callers cannot change the documents without going
            // through the builder's setters and lk().
            return Collections.unmodifiableList(
                    ((z0_2) O).Bd());
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        @Override
        public int Xb() {
            return ((z0_2) O).Xb();
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        @Override
        public r_2 L9(int index) {
            return ((z0_2) O).L9(index);
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 Ek(
                int index, r_2 value) {
            lk();
            ((z0_2) O).ol(
                    index, value);
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 Dk(
                int index, r_2.b_2 builderForValue) {
            // builderForValue.build() is called once here and only its result is stored, the same
            // path Ek takes with a ready message.
            lk();
            ((z0_2) O).ol(
                    index, builderForValue.build());
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 zk(
                r_2 value) {
            lk();
            ((z0_2) O).Rk(value);
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 xk(
                int index, r_2 value) {
            lk();
            ((z0_2) O).Qk(
                    index, value);
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 yk(
                r_2.b_2 builderForValue) {
            lk();
            ((z0_2) O).Rk(
                    builderForValue.build());
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 wk(
                int index, r_2.b_2 builderForValue) {
            lk();
            ((z0_2) O).Qk(
                    index, builderForValue.build());
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 vk(
                Iterable<? extends r_2> values) {
            lk();
            ((z0_2) O).Pk(
                    values);
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 Ak() {
            lk();
            ((z0_2) O).Sk();
            return this;
        }

        /**
         * Repeated field {@code documents} = 1.
         */
        public b_2 Ck(int index) {
            // The index must lie in 0..Xb()-1; nl removes the element after making the list
            // modifiable.
            lk();
            ((z0_2) O).nl(index);
            return this;
        }

        /**
         * <code>optional PersistType.Code persist_type = 2;</code>
         *
         * @return Whether the persistType field is set.
         */
        @Override
        public boolean gb() {
            // Reads through O without lk(), as all the getters here do; only the setters and
            // clears call lk().
            return O.gb();
        }

        /**
         * <code>optional PersistType.Code persist_type = 2;</code>
         *
         * @return The persistType.
         */
        @Override
        public PersistType.Code rd() {
            return O.rd();
        }

        /**
         * <code>optional PersistType.Code persist_type = 2;</code>
         *
         * @param value The persistType to set.
         * @return This builder for chaining.
         */
        public b_2 Fk(PersistType.Code value) {
            // A null value fails inside pl, after lk() has already run.
            lk();
            ((z0_2) O).pl(value);
            return this;
        }

        /**
         * <code>optional PersistType.Code persist_type = 2;</code>
         *
         * @return This builder for chaining.
         */
        public b_2 Bk() {
            lk();
            ((z0_2) O).Tk();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object uf(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // A blank z0_2, separate from DEFAULT_INSTANCE, for the runtime to fill.
            case NEW_MUTABLE_INSTANCE: {
                return new z0_2();
            }
            case NEW_BUILDER: {
                return new b_2();
            }
            case BUILD_MESSAGE_INFO: {
                // Strings naming the fields above, in declaration order. documents_ is followed by
                // r_2.class as its element type, and persistType_ by the verifier that checks enum
                // numbers; hk builds the field table from this array together with info.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "documents_",
                        r_2.class,
                        "persistType_",
                        PersistType.Code.internalGetVerifier(),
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
                // Double-checked lazy creation: the unsynchronized read of volatile PARSER is the
                // fast path, and the second read under the class lock stops two threads from each
                // creating and publishing a parser.
                Parser<z0_2> parser = PARSER;
                if (parser == null) {
                    synchronized (z0_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new c_2<z0_2>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1, so the initialization check passes whatever the content;
                // SET_MEMOIZED_IS_INITIALIZED below has nothing to record and returns null.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached by any MethodToInvoke constant not handled above.
        throw new UnsupportedOperationException();
    }


    private static final z0_2 DEFAULT_INSTANCE;

    static {
        // Runs once when the class loads. DEFAULT_INSTANCE is assigned before Dk registers it, and
        // the parse helpers, builders and Vk all rely on this shared empty message.
        z0_2 defaultInstance = new z0_2();
        DEFAULT_INSTANCE = defaultInstance;
        Dk(
                z0_2.class, defaultInstance);
    }

    /**
     * Returns the default instance.
     */
    public static z0_2 Vk() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser of this message type.
     */
    public static Parser<z0_2> ml() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Filled lazily by uf's GET_PARSER. It is volatile so that a parser published under the lock
     * is seen fully built by readers that skip the lock.
     */
    private static volatile Parser<z0_2> PARSER;

}
