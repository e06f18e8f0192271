/*
 * Holds a protobuf lite message with a namespace string (field 1), whose presence is tracked in
 * bit 0 of bitField0_, and a repeated list of document URI strings (field 2). The nested builder
 * b_2 forwards each setter to a static helper on p0_2, which calls an instance mutator on the
 * message. Every mutator that changes the URI list in place calls Uk first, so the list is made
 * modifiable before it is written. dynamicMethod is how the protobuf runtime obtains new
 * instances, builders, field layout, the shared default instance and a lazily created parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import app.index.SuggestionOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class p0_2 extends GeneratedMessageLite<p0_2, p0_2.b_2> implements SuggestionOrBuilder {
    /**
     * Built once in the static initializer and registered there; Gk and Vk both return it, and
     * every parse helper starts from it.
     */
    private static final p0_2 DEFAULT_INSTANCE;
    public static final int DOCUMENT_URIS_FIELD_NUMBER = 2;
    public static final int NAMESPACE__FIELD_NUMBER = 1;
    /**
     * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser<p0_2> PARSER;
    /**
     * Bit 0 (value 1) records that the namespace was set; ml and nl set it, Tk clears it, and r
     * reads it.
     */
    private int bitField0_;
    private Internal.ProtobufList<String> documentUris_ = GeneratedMessageLite.bh();
    private String namespace_ = "";

    public static final class b_2 extends GeneratedMessageLite.Builder<p0_2, p0_2.b_2> implements SuggestionOrBuilder {
        /**
         * Appends every string from the iterable through Mk and Pk.
         */
        public b_2 vk(Iterable<String> iterable) {
            lk();
            p0_2.Mk(O, iterable);
            return this;
        }

        public b_2 wk(String str) {
            lk();
            p0_2.Lk(O, str);
            return this;
        }

        /**
         * Appends the bytes decoded as UTF-8 through Ok and Rk.
         */
        public b_2 xk(ByteString byteString) {
            lk();
            p0_2.Ok(O, byteString);
            return this;
        }

        /**
         * Empties the URI list through Nk and Sk.
         */
        public b_2 yk() {
            lk();
            p0_2.Nk(O);
            return this;
        }

        /**
         * Clears the namespace and its presence bit through Ik and Tk.
         */
        public b_2 zk() {
            lk();
            p0_2.Ik(O);
            return this;
        }

        @Override
        public String sj(int i) {
            return O.sj(i);
        }

        @Override
        public ByteString vh(int i) {
            return O.vh(i);
        }

        @Override
        public int Ni() {
            return O.Ni();
        }

        @Override
        public List<String> fc() {
            // Wrapped in an unmodifiable view so callers cannot change the list behind the
            // builder's setters.
            return Collections.unmodifiableList(O.fc());
        }

        @Override
        public String getNamespace() {
            return O.getNamespace();
        }

        @Override
        public ByteString t() {
            return O.t();
        }

        @Override
        public boolean r() {
            return O.r();
        }

        /**
         * Replaces the URI at index i, so i must already be inside the list.
         */
        public b_2 Ak(int i, String str) {
            lk();
            p0_2.Kk(O, i, str);
            return this;
        }

        /**
         * Sets the namespace; a null string throws before anything changes.
         */
        public b_2 Bk(String str) {
            lk();
            p0_2.Hk(O, str);
            return this;
        }

        public b_2 Ck(ByteString byteString) {
            lk();
            p0_2.Jk(O, byteString);
            return this;
        }

        public b_2() {
            // A new builder starts from the shared default instance.
            super(p0_2.Gk());
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new p0_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // The object array names the three backing fields for the runtime's field layout.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "namespace_", "documentUris_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, then locks and checks again, so two threads that
                // race here still create only one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (p0_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and SET_MEMOIZED_IS_INITIALIZED has
                // nothing to store.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other MethodToInvoke value is rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        p0_2 defaultInstance = new p0_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(p0_2.class, defaultInstance);
    }

    public static p0_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    public static void Hk(p0_2 namespaceDocumentUris, String str) {
        namespaceDocumentUris.ml(str);
    }

    private void ml(String str) {
        // getClass() throws NullPointerException for null, before the presence bit is changed.
        str.getClass();
        this.bitField0_ |= 1;
        this.namespace_ = str;
    }

    public static void Ik(p0_2 namespaceDocumentUris) {
        namespaceDocumentUris.Tk();
    }

    private void Tk() {
        // -2 is ~1, so only bit 0 is cleared; the namespace goes back to the default instance's
        // value.
        this.bitField0_ &= -2;
        this.namespace_ = Vk().getNamespace();
    }

    public static void Jk(p0_2 namespaceDocumentUris, ByteString byteString) {
        namespaceDocumentUris.nl(byteString);
    }

    private void nl(ByteString byteString) {
        // The bytes are decoded as UTF-8 before the presence bit is set, so a null ByteString
        // throws and leaves the bit unchanged.
        this.namespace_ = byteString.toStringUtf8();
        this.bitField0_ |= 1;
    }

    @Override
    public boolean r() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public String getNamespace() {
        return this.namespace_;
    }

    @Override
    public ByteString t() {
        // Builds a new ByteString from the string on every call.
        return ByteString.copyFromUtf8(this.namespace_);
    }

    public static void Kk(p0_2 namespaceDocumentUris, int i, String str) {
        namespaceDocumentUris.ll(i, str);
    }

    public final void ll(int i, String str) {
        // The null check comes before Uk, so a rejected call leaves the list unchanged.
        str.getClass();
        Uk();
        this.documentUris_.set(i, str);
    }

    public static void Lk(p0_2 namespaceDocumentUris, String str) {
        namespaceDocumentUris.Qk(str);
    }

    public final void Qk(String str) {
        str.getClass();
        Uk();
        this.documentUris_.add(str);
    }

    public static void Mk(p0_2 namespaceDocumentUris, Iterable<String> iterable) {
        namespaceDocumentUris.Pk(iterable);
    }

    public final void Pk(Iterable<String> iterable) {
        Uk();
        // Uk runs first, so the elements go into this message's own modifiable list.
        AbstractMessageLite.v(iterable, this.documentUris_);
    }

    public static void Nk(p0_2 namespaceDocumentUris) {
        namespaceDocumentUris.Sk();
    }

    public final void Sk() {
        // Swaps in a new list instead of clearing the old one, so no Uk call is needed and any
        // list shared with another message is not touched.
        this.documentUris_ = GeneratedMessageLite.bh();
    }

    public static void Ok(p0_2 namespaceDocumentUris, ByteString byteString) {
        namespaceDocumentUris.Rk(byteString);
    }

    public final void Rk(ByteString byteString) {
        Uk();
        this.documentUris_.add(byteString.toStringUtf8());
    }

    @Override
    public List<String> fc() {
        // Returns the backing list itself; the builder's fc wraps it in an unmodifiable view.
        return this.documentUris_;
    }

    @Override
    public int Ni() {
        return this.documentUris_.size();
    }

    @Override
    public String sj(int i) {
        return this.documentUris_.get(i);
    }

    @Override
    public ByteString vh(int i) {
        // Encodes the stored string as UTF-8 into a new ByteString on every call.
        return ByteString.copyFromUtf8(this.documentUris_.get(i));
    }

    // Replaces a shared, unmodifiable list with a mutable copy before it is changed.
    public final void Uk() {
        Internal.ProtobufList<String> list = this.documentUris_;
        // After one copy the list reports itself modifiable, so later calls leave it as it is.
        if (!list.isModifiable()) {
            this.documentUris_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    /**
     * Returns the same object as Gk; Tk reads the namespace default from it.
     */
    public static p0_2 Vk() {
        return DEFAULT_INSTANCE;
    }

    public static b_2 Wk() {
        // The result of Hd on the default instance is cast to this message's builder type.
        return (b_2) DEFAULT_INSTANCE.Hd();
    }

    public static b_2 Xk(p0_2 namespaceDocumentUris) {
        // Xk passes an existing message to Rd on the default instance and casts the result to the
        // builder type.
        return (b_2) DEFAULT_INSTANCE.Rd(namespaceDocumentUris);
    }

    /**
     * Each parse entry point from here on hands DEFAULT_INSTANCE and its input, with or without an
     * extension registry, to a GeneratedMessageLite static method.
     */
    public static p0_2 Yk(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
    }

    public static p0_2 Zk(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static p0_2 al(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, byteString);
    }

    public static p0_2 bl(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static p0_2 cl(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static p0_2 dl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static p0_2 el(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
    }

    public static p0_2 fl(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static p0_2 gl(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, byteBuffer);
    }

    public static p0_2 hl(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static p0_2 il(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, bytes);
    }

    public static p0_2 jl(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser<p0_2> kl() {
        // In the protobuf lite runtime this goes through dynamicMethod's GET_PARSER branch, which
        // returns the cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
