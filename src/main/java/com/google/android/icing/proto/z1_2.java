/*
 * Holds a message with two optional sub-message fields, a StatusProto and a y1_2, each paired with
 * a presence bit in bitField0_, plus a nested builder b_2 that reads and edits them. Edits flow
 * from a builder method through a public static forwarder (Hk to Mk) into an instance setter,
 * merger or clearer on this.O. Getters fall back to a default value instead of returning a null
 * field. Every parse overload hands DEFAULT_INSTANCE and the input to a GeneratedMessageLite
 * helper, and uf answers the library's MethodToInvoke requests.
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

public final class z1_2 extends
        GeneratedMessageLite<z1_2, z1_2.b_2> implements
        on.g1_2 {
    /**
     * Bit value 1 records that status_ is set and bit value 2 that storageInfo_ is set; setters OR
     * a bit in, clearers AND it out, and g() and af() test it, so each field and its bit must
     * change together.
     */
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private StatusProto status_;
    public static final int STORAGE_INFO_FIELD_NUMBER = 2;
    private y1_2 storageInfo_;
    /**
     * Field initializers run in textual order, so this instance exists before the static block
     * below runs and before any parse or builder call uses it.
     */
    private static final z1_2 DEFAULT_INSTANCE = new z1_2();
    /**
     * Created lazily in uf under GET_PARSER; volatile so that the reference written inside the
     * synchronized block is visible to threads that take the unlocked fast path.
     */
    private static volatile Parser<z1_2> PARSER;

    @Override
    public boolean g() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public StatusProto getStatus() {
        // An unset status reads as StatusProto.Ok(), so this getter alone cannot tell unset from
        // set to that value; g() gives presence.
        StatusProto status;
        if (this.status_ == null) {
            status = StatusProto.Ok();
        } else {
            status = this.status_;
        }

        return status;
    }

    private void hl(StatusProto status) {
        // getClass() throws NullPointerException on a null argument before any state changes, so
        // the field and its bit stay as they were.
        status.getClass();
        this.status_ = status;
        this.bitField0_ |= 1;
    }

    private void Qk(StatusProto status) {
        status.getClass();
        // Reference comparison: the merge path runs only when a status is held and it is not the
        // very instance StatusProto.Ok() returns; otherwise the argument simply replaces it, and
        // an equal but distinct instance still merges.
        if (this.status_ != null && this.status_ != StatusProto.Ok()) {
            // buildPartial produces the combined message without an initialization check.
            this.status_ = StatusProto.Qk(this.status_).qk(status).buildPartial();
        } else {
            this.status_ = status;
        }

        this.bitField0_ |= 1;
    }

    private void Nk() {
        this.status_ = null;
        // -2 is all ones except the lowest bit, so only the status bit is cleared; for example
        // bitField0_ 3 becomes 2 and storageInfo stays present.
        this.bitField0_ &= -2;
    }

    @Override
    public boolean af() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public y1_2 h6() {
        y1_2 storageInfo;
        if (this.storageInfo_ == null) {
            // Same fallback as getStatus: an unset storageInfo reads as y1_2.hl(), and af() gives
            // presence.
            storageInfo = y1_2.hl();
        } else {
            storageInfo = this.storageInfo_;
        }

        return storageInfo;
    }

    public final void il(y1_2 storageInfo) {
        storageInfo.getClass();
        this.storageInfo_ = storageInfo;
        this.bitField0_ |= 2;
    }

    public final void Rk(y1_2 storageInfo) {
        storageInfo.getClass();
        // Mirrors Qk for status: merging through y1_2.ol(...).qk(...).buildPartial() happens only
        // when something other than the y1_2.hl() instance is already held.
        if (this.storageInfo_ != null
                && this.storageInfo_ != y1_2.hl()) {
            this.storageInfo_ = y1_2
                    .ol(this.storageInfo_).qk(storageInfo).buildPartial();
        } else {
            this.storageInfo_ = storageInfo;
        }

        this.bitField0_ |= 2;
    }

    public final void Ok() {
        this.storageInfo_ = null;
        // -3 clears only the bit with value 2; for example 3 becomes 1.
        this.bitField0_ &= -3;
    }

    public static z1_2 Pk() {
        return DEFAULT_INSTANCE;
    }

    public static z1_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    // Static accessors through which the builder mutates its message.
    public static void Hk(z1_2 message, StatusProto status) {
        message.hl(status);
    }

    public static void Ik(z1_2 message, StatusProto status) {
        message.Qk(status);
    }

    public static void Jk(z1_2 message) {
        message.Nk();
    }

    public static void Kk(z1_2 message, y1_2 storageInfo) {
        message.il(storageInfo);
    }

    public static void Lk(z1_2 message, y1_2 storageInfo) {
        message.Rk(storageInfo);
    }

    public static void Mk(z1_2 message) {
        message.Ok();
    }

    public static z1_2.b_2 Sk() {
        return (z1_2.b_2) DEFAULT_INSTANCE.Hd();
    }

    public static z1_2.b_2 Tk(z1_2 prototype) {
        return (z1_2.b_2) DEFAULT_INSTANCE.Rd(prototype);
    }

    public static z1_2 Wk(ByteString data)
            throws InvalidProtocolBufferException {
        // Every parse overload passes DEFAULT_INSTANCE with the input, optionally with an
        // ExtensionRegistryLite, to a GeneratedMessageLite helper; malformed data surfaces as the
        // declared InvalidProtocolBufferException or IOException.
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static z1_2 Xk(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z1_2 el(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static z1_2 fl(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static z1_2 Uk(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static z1_2 Vk(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z1_2 al(InputStream input)
            throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static z1_2 bl(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z1_2 Yk(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static z1_2 Zk(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static z1_2 cl(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, buffer);
    }

    public static z1_2 dl(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Parser<z1_2> gl() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object uf(MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new z1_2();
        case NEW_BUILDER:
            return new z1_2.b_2();
        case BUILD_MESSAGE_INFO:
            // Names follow field numbers 1 and 2 after bitField0_; keep this list in step with the
            // declared fields when one is added.
            Object[] fields = new Object[]{"bitField0_", "status_", "storageInfo_"};
            return GeneratedMessageLite.hk(DEFAULT_INSTANCE, "", fields);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            // Double-checked locking: the unlocked read skips the lock once a parser exists, and
            // the second read inside the lock keeps two racing threads from each creating one.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (z1_2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }

            return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
            // Answers a constant 1 without inspecting any field, and the SET case stores nothing.
            return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        default:
            // Any MethodToInvoke value not listed above throws.
            throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.Dk(z1_2.class, DEFAULT_INSTANCE);
    }

    /**
     * Mutators call lk() first, forward to one of the static accessors with this.O and return this
     * for chaining; has-methods and getters read straight from this.O.
     */
    public static final class b_2 extends GeneratedMessageLite.Builder<z1_2, z1_2.b_2>
            implements on.g1_2 {
        public b_2() {
            super(z1_2.Gk());
        }

        @Override
        public boolean g() {
            return this.O.g();
        }

        @Override
        public StatusProto getStatus() {
            return this.O.getStatus();
        }

        public z1_2.b_2 Ak(StatusProto status) {
            this.lk();
            z1_2.Hk(this.O, status);
            return this;
        }

        public z1_2.b_2 zk(StatusProto.b_2 builder) {
            this.lk();
            // build() runs when this method is called and its result goes through Hk, so the
            // status is replaced, not merged.
            z1_2.Hk(this.O,
                    builder.build());
            return this;
        }

        public z1_2.b_2 xk(StatusProto status) {
            this.lk();
            // Unlike Ak, this goes through Ik to the merging Qk.
            z1_2.Ik(this.O, status);
            return this;
        }

        public z1_2.b_2 vk() {
            this.lk();
            z1_2.Jk(this.O);
            return this;
        }

        @Override
        public boolean af() {
            return this.O.af();
        }

        @Override
        public y1_2 h6() {
            return this.O.h6();
        }

        public z1_2.b_2 Ck(y1_2 storageInfo) {
            this.lk();
            z1_2.Kk(this.O, storageInfo);
            return this;
        }

        public z1_2.b_2 Bk(
                y1_2.b_2 builder) {
            this.lk();
            // As with zk, the built y1_2 replaces the held value; yk is the merging variant.
            z1_2.Kk(this.O,
                    builder.build());
            return this;
        }

        public z1_2.b_2 yk(y1_2 storageInfo) {
            this.lk();
            z1_2.Lk(this.O, storageInfo);
            return this;
        }

        public z1_2.b_2 wk() {
            this.lk();
            z1_2.Mk(this.O);
            return this;
        }
    }
}
