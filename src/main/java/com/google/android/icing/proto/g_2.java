/*
 * Models a protobuf-lite message holding two optional submessages, a StatusProto and an f_2; bits
 * 0 and 1 of bitField0_ record which are present. Each field has a replacing setter (il, hl), a
 * combining setter (Rk, Qk) and a clearer (Ok, Nk). Builder b_2 reaches these through static
 * forwarders after calling lk(). When a field is null, the getters substitute StatusProto.Ok() or
 * f_2.Tk(). Parsing goes through GeneratedMessageLite with DEFAULT_INSTANCE, and dynamicMethod
 * supplies that runtime with instances, builders, field names and a lazily created parser.
 */
package com.google.android.icing.proto;

import app.index.GetSchemaTypeOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class g_2 extends GeneratedMessageLite<g_2, g_2.b_2> implements GetSchemaTypeOrBuilder {
    private static final g_2 DEFAULT_INSTANCE;
    public static final int DEBUG_INFO_FIELD_NUMBER = 2;
    private static volatile Parser<g_2> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Bit 0 (value 1) marks status_ as present and bit 1 (value 2) marks debugInfo_; with both set
     * the value is 3.
     */
    private int bitField0_;
    /**
     * Null until set; B0 substitutes f_2.Tk() while it is null.
     */
    private f_2 debugInfo_;
    private StatusProto status_;

    public g_2() {
    }

    /**
     * Hk replaces, Ik combines and Jk clears the status. Kk, Lk and Mk do the same for debugInfo_.
     */
    public static void Hk(g_2 message, StatusProto statusProto) {
        message.il(statusProto);
    }

    public static void Ik(g_2 message, StatusProto statusProto) {
        message.Rk(statusProto);
    }

    public static void Jk(g_2 message) {
        message.Ok();
    }

    public static void Kk(g_2 message, f_2 debugInfo) {
        message.hl(debugInfo);
    }

    public static void Lk(g_2 message, f_2 debugInfo) {
        message.Qk(debugInfo);
    }

    public static void Mk(g_2 message) {
        message.Nk();
    }

    public static g_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    public static g_2 Pk() {
        return DEFAULT_INSTANCE;
    }

    public static g_2 cl(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, byteBuffer);
    }

    public static g_2 dl(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static g_2 Wk(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, byteString);
    }

    public static g_2 Xk(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static g_2 el(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, bytes);
    }

    public static g_2 fl(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Parser<g_2> gl() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void Ok() {
        // Nulls the reference and drops bit 0, because -2 keeps every other bit. bitField0_ 3
        // becomes 2, so g() turns false while j0() stays true.
        this.status_ = null;
        this.bitField0_ &= -2;
    }

    public static g_2 Uk(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
    }

    @Override
    public boolean g() {
        return (this.bitField0_ & 1) != 0;
    }

    private void il(StatusProto statusProto) {
        // getClass() throws on null before anything is stored, leaving status_ and bit 0
        // unchanged.
        statusProto.getClass();
        this.status_ = statusProto;
        this.bitField0_ |= 1;
    }

    private void Rk(StatusProto statusProto) {
        statusProto.getClass();
        StatusProto currentStatus = this.status_;
        // With nothing stored, or with the exact object StatusProto.Ok() returns (compared by
        // identity, not equality), the new status is taken as is. Otherwise the stored value
        // becomes StatusProto.Qk(current).qk(statusProto).buildPartial(), built from both.
        if (currentStatus == null || currentStatus == StatusProto.Ok()) {
            this.status_ = statusProto;
        } else {
            this.status_ = StatusProto.Qk(this.status_).qk(statusProto).buildPartial();
        }
        // Bit 0 is set on both branches, so g() is true afterwards.
        this.bitField0_ |= 1;
    }

    public final void Nk() {
        this.debugInfo_ = null;
        // -3 clears only bit 1: bitField0_ 3 becomes 1, so j0() turns false while g() is
        // unaffected.
        this.bitField0_ &= -3;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<g_2> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new g_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                // The runtime resolves these names against the declared fields, so renaming
                // status_ or debugInfo_ requires updating this array too.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "status_", "debugInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking.
                Parser<g_2> cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (g_2.class) {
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
                // Always reports the message as initialized; the SET case stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        // Falls back to StatusProto.Ok() while status_ is null. To learn whether a status was
        // actually set, check g(), not this result.
        return statusProto == null ? StatusProto.Ok() : statusProto;
    }

    @Override
    public boolean j0() {
        return (this.bitField0_ & 2) != 0;
    }

    public final void hl(f_2 debugInfo) {
        debugInfo.getClass();
        this.debugInfo_ = debugInfo;
        this.bitField0_ |= 2;
    }

    public final void Qk(f_2 debugInfo) {
        debugInfo.getClass();
        f_2 currentDebugInfo = this.debugInfo_;
        // Mirrors Rk for the debug field: the new value is stored as is when nothing is stored or
        // the stored object is f_2.Tk() itself; otherwise the two are combined through
        // f_2.Yk(...).qk(...).buildPartial().
        if (currentDebugInfo == null || currentDebugInfo == f_2.Tk()) {
            this.debugInfo_ = debugInfo;
        } else {
            this.debugInfo_ = f_2.Yk(this.debugInfo_).qk(debugInfo).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    @Override
    public f_2 B0() {
        f_2 debugInfo = this.debugInfo_;
        // The same null fallback as getStatus; j0() tells whether the field was set.
        return debugInfo == null ? f_2.Tk() : debugInfo;
    }

    public static g_2 Vk(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static g_2 Yk(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static b_2 Tk(g_2 message) {
        return (b_2) DEFAULT_INSTANCE.Rd(message);
    }

    public static g_2 Zk(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static g_2 al(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
    }

    public static g_2 bl(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    static {
        g_2 message = new g_2();
        DEFAULT_INSTANCE = message;
        // Runs when the class is initialized, so the default instance exists before any accessor
        // or parse method uses it.
        GeneratedMessageLite.registerDefaultInstance(g_2.class, message);
    }

    public static b_2 Sk() {
        return (b_2) DEFAULT_INSTANCE.Hd();
    }

    /**
     * Reads forward to O. Every mutator calls lk() before its static forwarder and returns this
     * for chaining.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<g_2, b_2> implements GetSchemaTypeOrBuilder {
        public b_2 Ak(f_2 debugInfo) {
            lk();
            g_2.Kk(this.O, debugInfo);
            return this;
        }

        @Override
        public f_2 B0() {
            return this.O.B0();
        }

        public b_2 Bk(StatusProto.b_2 builder) {
            lk();
            // build() is called at this point, and its result goes to the replacing setter il; Ck
            // stores a ready message the same way.
            g_2.Hk(this.O, builder.build());
            return this;
        }

        public b_2 Ck(StatusProto statusProto) {
            lk();
            g_2.Hk(this.O, statusProto);
            return this;
        }

        @Override
        public boolean g() {
            return this.O.g();
        }

        @Override
        public StatusProto getStatus() {
            return this.O.getStatus();
        }

        @Override
        public boolean j0() {
            return this.O.j0();
        }

        public b_2() {
            super(g_2.Gk());
        }

        /**
         * vk clears debugInfo_ and bit 1; wk clears status_ and bit 0.
         */
        public b_2 vk() {
            lk();
            g_2.Mk(this.O);
            return this;
        }

        public b_2 wk() {
            lk();
            g_2.Jk(this.O);
            return this;
        }

        /**
         * xk and yk use the combining setters, so an existing non-default value is combined with
         * the argument rather than replaced.
         */
        public b_2 xk(f_2 debugInfo) {
            lk();
            g_2.Lk(this.O, debugInfo);
            return this;
        }

        public b_2 yk(StatusProto statusProto) {
            lk();
            g_2.Ik(this.O, statusProto);
            return this;
        }

        public b_2 zk(f_2.b_2 builder) {
            lk();
            // Builds the argument first and then replaces debugInfo_, the same path as Ak.
            g_2.Kk(this.O, builder.build());
            return this;
        }
    }
}
