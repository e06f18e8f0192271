/*
 * Models a protobuf-lite message with a string schema type and a repeated list of path strings;
 * bit 0 of bitField0_ records whether the schema type was set. Builder b_2 changes a message only
 * through the static forwarders (Hk, Kk, Lk and the others), which call the mutators. Every list
 * mutator except the clearing one calls Uk first, so the list is modifiable before it changes. The
 * static parse methods each pass DEFAULT_INSTANCE and the input to GeneratedMessageLite.
 * dynamicMethod is the hook through which that runtime gets new instances, builders, the field
 * layout and a lazily created parser.
 */
package com.google.android.icing.proto;

import app.index.PathsOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class g2_2 extends GeneratedMessageLite<g2_2, g2_2.b_2> implements PathsOrBuilder {
    /**
     * Created once in the static initializer. Gk and Vk return it, every parse method passes it to
     * GeneratedMessageLite, and Tk copies its schema type when clearing.
     */
    private static final g2_2 DEFAULT_INSTANCE;
    public static final int PATHS_FIELD_NUMBER = 2;
    /**
     * Stays null until the first GET_PARSER request in dynamicMethod. It is volatile so the
     * unlocked first read there sees a fully published parser.
     */
    private static volatile Parser<g2_2> PARSER = null;
    public static final int SCHEMA_TYPE_FIELD_NUMBER = 1;
    /**
     * Presence bits: value 1 means schemaType_ was set explicitly. ml and nl set it, Tk clears it
     * and d0 reads it.
     */
    private int bitField0_;
    /**
     * May hold a list that reports itself unmodifiable, so any in-place change must go through Uk
     * first.
     */
    private Internal.ProtobufList<String> paths_;
    private String schemaType_;

    public g2_2() {
        String name = "";
        this.schemaType_ = name;
        this.paths_ = GeneratedMessageLite.bh();
    }

    /**
     * These static forwarders let b_2 reach the mutators, including private ones such as ml, nl
     * and Tk. Each passes its arguments straight through.
     */
    public static void Hk(g2_2 message, String str) {
        message.ml(str);
    }

    public static void Ik(g2_2 message) {
        message.Tk();
    }

    public static void Kk(g2_2 message, int i, String str) {
        message.ll(i, str);
    }

    public static void Mk(g2_2 message, Iterable iterable) {
        message.Pk(iterable);
    }

    /**
     * Appends every element of iterable in order, after Uk has made the list modifiable.
     */
    public final void Pk(Iterable<String> iterable) {
        Uk();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(iterable, this.paths_);
    }

    public final void Qk(String str) {
        // getClass() throws NullPointerException on null before Uk or the list are touched, so a
        // null never enters the list.
        str.getClass();
        Uk();
        this.paths_.add(str);
    }

    public final void Rk(ByteString byteString) {
        Uk();
        // Only the UTF-8 decoded text is stored, so getPathsBytes later re-encodes it rather than
        // returning this ByteString.
        this.paths_.add(byteString.toStringUtf8());
    }

    public static void Ok(g2_2 message, ByteString byteString) {
        message.Rk(byteString);
    }

    public static void Nk(g2_2 message) {
        message.Sk();
    }

    public static g2_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    public static g2_2 Vk() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each static parse entry point hands DEFAULT_INSTANCE and the input to the matching
     * GeneratedMessageLite helper. Malformed input is reported through the declared exception.
     */
    public static g2_2 gl(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, byteBuffer);
    }

    public static g2_2 hl(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static g2_2 al(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, byteString);
    }

    public static g2_2 bl(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static g2_2 il(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, bytes);
    }

    public static g2_2 jl(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser<g2_2> kl() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void ll(int i, String str) {
        str.getClass();
        Uk();
        // Replaces an existing element and cannot append. i must be from 0 to getPathsCount()-1,
        // otherwise the List contract throws IndexOutOfBoundsException.
        this.paths_.set(i, str);
    }

    private void ml(String str) {
        str.getClass();
        // Setting bit 0 is what makes d0 report the field as present, even when str equals the
        // default value.
        this.bitField0_ |= 1;
        this.schemaType_ = str;
    }

    private void nl(ByteString byteString) {
        // The bytes are decoded as UTF-8 before storing. Bit 0 is set just as in ml.
        this.schemaType_ = byteString.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public final void Sk() {
        // Clears by replacing the list rather than emptying it in place, so Uk is not needed. A
        // list previously returned by getPathsList keeps its old contents.
        this.paths_ = GeneratedMessageLite.bh();
    }

    private void Tk() {
        // -2 is all ones except bit 0, so only the presence bit is cleared: bitField0_ 1 becomes 0
        // and d0 turns false.
        this.bitField0_ &= -2;
        // The text is reset to the default instance's current schema type, not to a literal.
        this.schemaType_ = Vk().A();
    }

    public final void Uk() {
        Internal.ProtobufList<String> paths = this.paths_;
        // When the list is not modifiable it is replaced by a mutableCopy, leaving the original
        // object untouched. A modifiable list is reused, so a run of adds copies at most once.
        if (!paths.isModifiable()) {
            this.paths_ = GeneratedMessageLite.mutableCopy(paths);
        }
    }

    public static g2_2 Yk(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
    }

    @Override
    public boolean d0() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<g2_2> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new g2_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // The runtime resolves these names against the declared fields, so they must match
                // exactly. Renaming a field without updating this array breaks parsing and
                // serialization.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "schemaType_", "paths_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking.
                Parser<g2_2> cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (g2_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    // When the first read saw null, the value read or created under the lock is
                    // returned, whether this thread or another one built it.
                    cachedParser = parser;
                }
                return cachedParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized. SET_MEMOIZED_IS_INITIALIZED returns
                // null and stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getPaths(int i) {
        return this.paths_.get(i);
    }

    @Override
    public ByteString getPathsBytes(int i) {
        // Encodes on every call, giving a new ByteString each time.
        return ByteString.copyFromUtf8(this.paths_.get(i));
    }

    @Override
    public int getPathsCount() {
        return this.paths_.size();
    }

    @Override
    public List<String> getPathsList() {
        // Returns the live internal list, not a copy. The builder's getPathsList wraps it in an
        // unmodifiable view instead.
        return this.paths_;
    }

    @Override
    public String A() {
        return this.schemaType_;
    }

    @Override
    public ByteString F() {
        return ByteString.copyFromUtf8(this.schemaType_);
    }

    public static g2_2 Zk(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static g2_2 cl(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static b_2 Xk(g2_2 message) {
        return (b_2) DEFAULT_INSTANCE.Rd(message);
    }

    public static g2_2 dl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static g2_2 el(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
    }

    public static g2_2 fl(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static void Jk(g2_2 message, ByteString byteString) {
        message.nl(byteString);
    }

    public static void Lk(g2_2 message, String str) {
        message.Qk(str);
    }

    static {
        g2_2 message = new g2_2();
        DEFAULT_INSTANCE = message;
        // Runs when the class is initialized, so the instance exists before any static accessor or
        // parser can use it.
        GeneratedMessageLite.registerDefaultInstance(g2_2.class, message);
    }

    public static b_2 Wk() {
        return (b_2) DEFAULT_INSTANCE.Hd();
    }

    /**
     * Reads delegate to O. Each mutator calls lk() before forwarding to a static helper on g2_2,
     * then returns this for chaining.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<g2_2, b_2> implements PathsOrBuilder {
        @Override
        public String A() {
            return this.O.A();
        }

        @Override
        public ByteString F() {
            return this.O.F();
        }

        @Override
        public boolean d0() {
            return this.O.d0();
        }

        @Override
        public String getPaths(int i) {
            return this.O.getPaths(i);
        }

        @Override
        public ByteString getPathsBytes(int i) {
            return this.O.getPathsBytes(i);
        }

        @Override
        public int getPathsCount() {
            return this.O.getPathsCount();
        }

        @Override
        public List<String> getPathsList() {
            // The unmodifiable view stops builder callers from altering O's list through the
            // returned object.
            return Collections.unmodifiableList(((g2_2) this.O).getPathsList());
        }

        public b_2() {
            super(g2_2.Gk());
        }

        /**
         * Same index bounds as ll: i must already exist in the list.
         */
        public b_2 Ak(int i, String str) {
            lk();
            g2_2.Kk(this.O, i, str);
            return this;
        }

        public b_2 Bk(String str) {
            lk();
            g2_2.Hk(this.O, str);
            return this;
        }

        public b_2 Ck(ByteString byteString) {
            lk();
            g2_2.Jk(this.O, byteString);
            return this;
        }

        /**
         * Replaces the path list; zk below instead clears the schema type and its presence bit.
         */
        public b_2 yk() {
            lk();
            g2_2.Nk(this.O);
            return this;
        }

        public b_2 zk() {
            lk();
            g2_2.Ik(this.O);
            return this;
        }

        /**
         * vk, wk and xk append one or more paths. wk rejects null, xk decodes bytes as UTF-8.
         */
        public b_2 vk(Iterable<String> iterable) {
            lk();
            g2_2.Mk(this.O, iterable);
            return this;
        }

        public b_2 wk(String str) {
            lk();
            g2_2.Lk(this.O, str);
            return this;
        }

        public b_2 xk(ByteString byteString) {
            lk();
            g2_2.Ok(this.O, byteString);
            return this;
        }
    }
}
