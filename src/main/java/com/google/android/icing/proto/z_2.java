/*
 * Holds a message with a StatusProto field and three long counters (optimizable docs, estimated
 * optimizable bytes and time since last optimize in ms), each paired with a presence bit in
 * bitField0_, plus a nested builder b_2. Builder edits pass through public static forwarders (Hk
 * to Pk) into instance setters and clearers on this.O. For each long field, setting writes the bit
 * and value together, and clearing drops the bit and writes 0. Parse overloads all delegate to
 * GeneratedMessageLite with DEFAULT_INSTANCE, and uf serves the library's MethodToInvoke requests,
 * including a lazily created shared parser.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class z_2 extends
        GeneratedMessageLite<z_2, z_2.b_2> implements
        on.s_2 {
    /**
     * Bit values: 1 for status_, 2 for optimizableDocs_, 4 for estimatedOptimizableBytes_, 8 for
     * timeSinceLastOptimizeMs_; the has-methods g(), ij(), Qi() and c5() test them.
     */
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private StatusProto status_;
    public static final int OPTIMIZABLE_DOCS_FIELD_NUMBER = 2;
    /**
     * A long field reads 0 whether never set, cleared or set to 0, so only its presence bit tells
     * these apart.
     */
    private long optimizableDocs_;
    public static final int ESTIMATED_OPTIMIZABLE_BYTES_FIELD_NUMBER = 3;
    private long estimatedOptimizableBytes_;
    public static final int TIME_SINCE_LAST_OPTIMIZE_MS_FIELD_NUMBER = 4;
    private long timeSinceLastOptimizeMs_;
    /**
     * Initialized before the static block below runs, so the registration there and every parse
     * helper see a non-null instance.
     */
    private static final z_2 DEFAULT_INSTANCE = new z_2();
    /**
     * Volatile so the parser published inside the synchronized block in uf is visible to the
     * unlocked first check.
     */
    private static volatile Parser<z_2> PARSER;

    @Override
    public boolean g() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public StatusProto getStatus() {
        // An unset status reads as StatusProto.Ok(); g() gives presence.
        StatusProto status;
        if (this.status_ == null) {
            status = StatusProto.Ok();
        } else {
            status = this.status_;
        }

        return status;
    }

    private void nl(StatusProto status) {
        // getClass() throws NullPointerException on null before the field or bit is touched.
        status.getClass();
        this.status_ = status;
        this.bitField0_ |= 1;
    }

    private void Vk(StatusProto status) {
        status.getClass();
        // Identity check: the merge path runs only when a status is held and it is not the exact
        // StatusProto.Ok() instance; otherwise the argument replaces it.
        if (this.status_ != null && this.status_ != StatusProto.Ok()) {
            this.status_ = StatusProto.Qk(this.status_).qk(status).buildPartial();
        } else {
            this.status_ = status;
        }

        this.bitField0_ |= 1;
    }

    private void Sk() {
        this.status_ = null;
        // -2 clears just the lowest bit; for example 15 becomes 14 and the three long fields keep
        // their presence.
        this.bitField0_ &= -2;
    }

    @Override
    public boolean ij() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public long y9() {
        return this.optimizableDocs_;
    }

    public final void ml(long optimizableDocs) {
        // ml(0) sets bit 2, so ij() is true and y9() is 0; after Rk() ij() is false and y9() is
        // still 0.
        this.bitField0_ |= 2;
        this.optimizableDocs_ = optimizableDocs;
    }

    public final void Rk() {
        // -3 is all ones except the bit with value 2, and zeroing the value makes a cleared field
        // read like one never set.
        this.bitField0_ &= -3;
        this.optimizableDocs_ = 0L;
    }

    @Override
    public boolean Qi() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public long ch() {
        return this.estimatedOptimizableBytes_;
    }

    public final void ll(long estimatedOptimizableBytes) {
        this.bitField0_ |= 4;
        this.estimatedOptimizableBytes_ = estimatedOptimizableBytes;
    }

    public final void Qk() {
        // -5 clears only the bit with value 4; for example 15 becomes 11.
        this.bitField0_ &= -5;
        this.estimatedOptimizableBytes_ = 0L;
    }

    @Override
    public boolean c5() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public long J5() {
        return this.timeSinceLastOptimizeMs_;
    }

    public final void ol(long timeSinceLastOptimizeMs) {
        this.bitField0_ |= 8;
        this.timeSinceLastOptimizeMs_ = timeSinceLastOptimizeMs;
    }

    public final void Tk() {
        // -9 clears only the bit with value 8; for example 15 becomes 7.
        this.bitField0_ &= -9;
        this.timeSinceLastOptimizeMs_ = 0L;
    }

    /**
     * Uk and Gk both return the same shared DEFAULT_INSTANCE.
     */
    public static z_2 Uk() {
        return DEFAULT_INSTANCE;
    }

    public static z_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    // Static accessors through which the builder mutates its message.
    public static void Hk(z_2 message, StatusProto status) {
        message.nl(status);
    }

    public static void Ik(z_2 message, StatusProto status) {
        message.Vk(status);
    }

    public static void Jk(z_2 message) {
        message.Sk();
    }

    public static void Kk(z_2 message, long optimizableDocs) {
        message.ml(optimizableDocs);
    }

    public static void Lk(z_2 message) {
        message.Rk();
    }

    public static void Mk(z_2 message, long estimatedOptimizableBytes) {
        message.ll(estimatedOptimizableBytes);
    }

    public static void Nk(z_2 message) {
        message.Qk();
    }

    public static void Ok(z_2 message, long timeSinceLastOptimizeMs) {
        message.ol(timeSinceLastOptimizeMs);
    }

    public static void Pk(z_2 message) {
        message.Tk();
    }

    public static z_2.b_2 Wk() {
        return (z_2.b_2) DEFAULT_INSTANCE.Hd();
    }

    public static z_2.b_2 Xk(z_2 prototype) {
        return (z_2.b_2) DEFAULT_INSTANCE.Rd(prototype);
    }

    public static z_2 al(ByteString data)
            throws InvalidProtocolBufferException {
        // Each overload passes DEFAULT_INSTANCE and the input, optionally with an
        // ExtensionRegistryLite, to a GeneratedMessageLite helper; bad input surfaces as the
        // declared exception.
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static z_2 bl(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z_2 il(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static z_2 jl(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z_2 Yk(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static z_2 Zk(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z_2 el(InputStream input)
            throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static z_2 fl(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z_2 cl(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static z_2 dl(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z_2 gl(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, buffer);
    }

    public static z_2 hl(ByteBuffer buffer,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Parser<z_2> kl() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object uf(MethodToInvoke method, Object firstArg,
            Object secondArg) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new z_2();
        case NEW_BUILDER:
            return new z_2.b_2();
        case BUILD_MESSAGE_INFO:
            // Names follow field numbers 1 to 4 after bitField0_; add any new field here in the
            // same order.
            Object[] fields = new Object[]{"bitField0_", "status_", "optimizableDocs_",
                    "estimatedOptimizableBytes_", "timeSinceLastOptimizeMs_"};
            return GeneratedMessageLite.hk(DEFAULT_INSTANCE, "", fields);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            // First read avoids the lock once a parser exists; the second read inside the lock
            // stops two threads that both saw null from each creating a parser.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (z_2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }

            return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
            // Always answers 1 without inspecting fields, and the SET case stores nothing.
            return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        default:
            // Any MethodToInvoke value not handled above throws.
            throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs once at class load and passes the class and its DEFAULT_INSTANCE to
        // GeneratedMessageLite.Dk.
        GeneratedMessageLite.Dk(z_2.class, DEFAULT_INSTANCE);
    }

    /**
     * Mutators call lk() first, forward to a static accessor with this.O and return this so calls
     * can be chained; reads go straight to this.O.
     */
    public static final class b_2 extends
            GeneratedMessageLite.Builder<z_2, z_2.b_2> implements
            on.s_2 {
        public b_2() {
            // Starts from Gk(), the shared DEFAULT_INSTANCE.
            super(z_2.Gk());
        }

        @Override
        public boolean g() {
            return this.O.g();
        }

        @Override
        public StatusProto getStatus() {
            return this.O.getStatus();
        }

        public z_2.b_2 Dk(StatusProto status) {
            this.lk();
            z_2.Hk(this.O,
                    status);
            return this;
        }

        public z_2.b_2 Ck(
                StatusProto.b_2 builder) {
            this.lk();
            // The argument builder is built at this call and the result replaces the held status
            // through Hk.
            z_2.Hk(this.O,
                    builder.build());
            return this;
        }

        public z_2.b_2 zk(StatusProto status) {
            this.lk();
            // Goes through Ik to the merging Vk, unlike Dk and Ck, which replace.
            z_2.Ik(this.O, status);
            return this;
        }

        public z_2.b_2 xk() {
            this.lk();
            z_2.Jk(this.O);
            return this;
        }

        @Override
        public boolean ij() {
            return this.O.ij();
        }

        @Override
        public long y9() {
            return this.O.y9();
        }

        public z_2.b_2 Bk(long optimizableDocs) {
            // Bk(0) still marks the field present; wk() is the way to make ij() false.
            this.lk();
            z_2.Kk(this.O, optimizableDocs);
            return this;
        }

        public z_2.b_2 wk() {
            this.lk();
            z_2.Lk(this.O);
            return this;
        }

        @Override
        public boolean Qi() {
            return this.O.Qi();
        }

        @Override
        public long ch() {
            return this.O.ch();
        }

        public z_2.b_2 Ak(long estimatedOptimizableBytes) {
            this.lk();
            // Sets bit value 4 via Mk and ll; vk() reverses it, dropping the bit and writing 0.
            z_2.Mk(this.O, estimatedOptimizableBytes);
            return this;
        }

        public z_2.b_2 vk() {
            this.lk();
            z_2.Nk(this.O);
            return this;
        }

        @Override
        public boolean c5() {
            return this.O.c5();
        }

        @Override
        public long J5() {
            return this.O.J5();
        }

        public z_2.b_2 Ek(long timeSinceLastOptimizeMs) {
            this.lk();
            // Sets bit value 8 via Ok and ol; yk() reverses it, dropping the bit and writing 0.
            z_2.Ok(this.O,
                    timeSinceLastOptimizeMs);
            return this;
        }

        public z_2.b_2 yk() {
            this.lk();
            z_2.Pk(this.O);
            return this;
        }
    }
}
