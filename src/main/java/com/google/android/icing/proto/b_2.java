/*
 * Holds a message with a repeated list of d1_2 results, an optional t0_2 value and an optional
 * StatusProto, on the protobuf-lite GeneratedMessageLite runtime. The nested builder b_3 calls
 * copyOnWrite before each change and then goes through the static helpers Hk to Sk to reach the
 * instance mutators. Those mutators make the list mutable only when needed and record which
 * singular fields are set in bitField0_. Readers on both classes never get null: an unset singular
 * field falls back to its default instance. Parsing always starts from DEFAULT_INSTANCE and uses a
 * parser created once and kept in PARSER.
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
import app.index.GetResultsOrBuilder;
import app.index.ResultStatusOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class b_2 extends GeneratedMessageLite<b_2, b_2.b_3> implements GetResultsOrBuilder {
    private static volatile Parser<b_2> PARSER = null;
    public static final int PERSIST_TO_DISK_RESULT_PROTO_FIELD_NUMBER = 2;
    public static final int PUT_RESULT_PROTOS_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 3;
    private static final b_2 DEFAULT_INSTANCE = new b_2();
    /**
     * Presence bits for the singular fields: bit value 1 marks status_ and bit value 2 marks
     * persistToDiskResultProto_, so the bits do not follow the field numbers, where status is 3;
     * the repeated list has no bit.
     */
    private int bitField0_;
    /**
     * Null when unset or cleared; r9 substitutes t0_2.Lk(), so readers never see null.
     */
    private t0_2 persistToDiskResultProto_;
    private StatusProto status_;
    /**
     * Set to the shared empty list by the constructor and by Xk, and it may be unmodifiable, so
     * every in-place change goes through Zk first.
     */
    private Internal.ProtobufList<d1_2> putResultProtos_;

    public static final class b_3 extends GeneratedMessageLite.Builder<b_2, b_3> implements GetResultsOrBuilder {
        /**
         * Replaces the element at index; like every mutator here it calls copyOnWrite first, so
         * the builder changes its own copy of the message rather than one that may be shared.
         */
        public b_3 Jk(int index, d1_2 value) {
            copyOnWrite();
            b_2.Nk(this.instance, index, value);
            return this;
        }

        /**
         * builderForValue is built at once, so later edits to that builder do not reach this list.
         */
        public b_3 Ik(int index, d1_2.b_2 builderForValue) {
            copyOnWrite();
            b_2.Nk(this.instance, index, builderForValue.build());
            return this;
        }

        public b_3 zk(d1_2 value) {
            copyOnWrite();
            b_2.Ok(this.instance, value);
            return this;
        }

        /**
         * Inserts at index and shifts later elements right; an index equal to the size appends.
         */
        public b_3 xk(int index, d1_2 value) {
            copyOnWrite();
            b_2.Pk(this.instance, index, value);
            return this;
        }

        public b_3 yk(d1_2.b_2 builderForValue) {
            copyOnWrite();
            b_2.Ok(this.instance, builderForValue.build());
            return this;
        }

        public b_3 wk(int index, d1_2.b_2 builderForValue) {
            copyOnWrite();
            b_2.Pk(this.instance, index, builderForValue.build());
            return this;
        }

        /**
         * Appends every element of values in iteration order via AbstractMessageLite.addAll.
         */
        public b_3 vk(Iterable<? extends d1_2> values) {
            copyOnWrite();
            b_2.Qk(this.instance, values);
            return this;
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so the next add makes a
         * fresh copy through Zk.
         */
        public b_3 Bk() {
            copyOnWrite();
            b_2.Rk(this.instance);
            return this;
        }

        /**
         * Removes the element at index and shifts later elements left.
         */
        public b_3 Fk(int index) {
            copyOnWrite();
            b_2.Sk(this.instance, index);
            return this;
        }

        /**
         * Sets the t0_2 value outright and marks it present; Dk merges into the current value
         * instead.
         */
        public b_3 Hk(t0_2 value) {
            copyOnWrite();
            b_2.Ik(this.instance, value);
            return this;
        }

        public b_3 Gk(t0_2.b_2 builderForValue) {
            copyOnWrite();
            b_2.Ik(this.instance, builderForValue.build());
            return this;
        }

        public b_3 Dk(t0_2 value) {
            copyOnWrite();
            b_2.Jk(this.instance, value);
            return this;
        }

        public b_3 Ak() {
            copyOnWrite();
            b_2.Kk(this.instance);
            return this;
        }

        /**
         * Sets the status outright; Ek merges into the current status and Ck clears it.
         */
        public b_3 Lk(StatusProto value) {
            copyOnWrite();
            b_2.Hk(this.instance, value);
            return this;
        }

        public b_3 Kk(StatusProto.b_2 builderForValue) {
            copyOnWrite();
            b_2.Hk(this.instance, builderForValue.build());
            return this;
        }

        public b_3 Ek(StatusProto value) {
            copyOnWrite();
            b_2.Lk(this.instance, value);
            return this;
        }

        public b_3 Ck() {
            copyOnWrite();
            b_2.Mk(this.instance);
            return this;
        }

        @Override
        public List<d1_2> N8() {
            // Wraps the live list so callers cannot change the builder's message without going
            // through copyOnWrite.
            return Collections.unmodifiableList(((b_2) this.instance).N8());
        }

        @Override
        public int U7() {
            return this.instance.U7();
        }

        @Override
        public d1_2 dj(int index) {
            return this.instance.dj(index);
        }

        @Override
        public boolean Oj() {
            return this.instance.Oj();
        }

        @Override
        public t0_2 r9() {
            return this.instance.r9();
        }

        @Override
        public boolean g() {
            return this.instance.g();
        }

        @Override
        public StatusProto getStatus() {
            return this.instance.getStatus();
        }

        /**
         * Starts from DEFAULT_INSTANCE; copyOnWrite gives the builder its own copy before the
         * first change.
         */
        public b_3() {
            super(b_2.DEFAULT_INSTANCE);
        }
    }

    /**
     * Every instance, DEFAULT_INSTANCE included, starts with the shared empty list, so
     * putResultProtos_ is never null.
     */
    public b_2() {
        this.putResultProtos_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Static entry points through which the builder mutates the message.
    public static b_2 Gk() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Hk sets and Lk merges the status, Ik sets and Jk merges the t0_2 value, and Kk and Mk clear
     * them.
     */
    public static void Hk(b_2 message, StatusProto value) {
        message.xl(value);
    }

    public static void Ik(b_2 message, t0_2 value) {
        message.vl(value);
    }

    public static void Jk(b_2 message, t0_2 value) {
        message.dl(value);
    }

    public static void Kk(b_2 message) {
        message.Wk();
    }

    public static void Lk(b_2 message, StatusProto value) {
        message.el(value);
    }

    public static void Mk(b_2 message) {
        message.Yk();
    }

    /**
     * For the list, Nk replaces, Ok appends, Pk inserts, Qk appends all, Rk resets and Sk removes.
     */
    public static void Nk(b_2 message, int index, d1_2 value) {
        message.wl(index, value);
    }

    public static void Ok(b_2 message, d1_2 value) {
        message.Vk(value);
    }

    public static void Pk(b_2 message, int index, d1_2 value) {
        message.Uk(index, value);
    }

    public static void Qk(b_2 message, Iterable values) {
        message.Tk(values);
    }

    public static void Rk(b_2 message) {
        message.Xk();
    }

    public static void Sk(b_2 message, int index) {
        message.ul(index);
    }

    public final void wl(int index, d1_2 value) {
        // getClass() throws NullPointerException on a null value before the list is touched, so a
        // null never enters the list.
        value.getClass();
        Zk();
        // Follows the List contract: an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        this.putResultProtos_.set(index, value);
    }

    public final void Vk(d1_2 value) {
        value.getClass();
        Zk();
        this.putResultProtos_.add(value);
    }

    public final void Uk(int index, d1_2 value) {
        value.getClass();
        Zk();
        this.putResultProtos_.add(index, value);
    }

    public final void Tk(Iterable<? extends d1_2> values) {
        Zk();
        AbstractMessageLite.addAll(values, this.putResultProtos_);
    }

    public final void Xk() {
        this.putResultProtos_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void ul(int index) {
        Zk();
        this.putResultProtos_.remove(index);
    }

    /**
     * Replaces an unmodifiable list, such as the shared empty one, with a mutable copy before any
     * change; an already modifiable list is kept, so a run of adds copies at most once.
     */
    public final void Zk() {
        Internal.ProtobufList<d1_2> tmp = this.putResultProtos_;
        if (!tmp.isModifiable()) {
            this.putResultProtos_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void vl(t0_2 value) {
        value.getClass();
        this.persistToDiskResultProto_ = value;
        // Replaces any earlier value and sets bit value 2.
        this.bitField0_ |= 2;
    }

    public final void dl(t0_2 value) {
        value.getClass();
        // Reference comparison: an unset value or the t0_2.Lk() default is replaced by value as
        // is, since it holds nothing to keep.
        if (this.persistToDiskResultProto_ == null || this.persistToDiskResultProto_ == t0_2.Lk()) {
            this.persistToDiskResultProto_ = value;
        } else {
            // Otherwise the fields of value are merged over a copy of the current value, and
            // buildPartial keeps the result without an initialization check.
            this.persistToDiskResultProto_ = t0_2.Ok(this.persistToDiskResultProto_).mergeFrom(value).buildPartial();
        }
        // The bit is set even when value is itself a default, so Oj then reports true.
        this.bitField0_ |= 2;
    }

    public final void Wk() {
        this.persistToDiskResultProto_ = null;
        // -3 has every bit set except the one of value 2, so only the t0_2 bit is cleared; for
        // example 3 & -3 = 1 keeps status marked.
        this.bitField0_ &= -3;
    }

    private void xl(StatusProto value) {
        value.getClass();
        this.status_ = value;
        this.bitField0_ |= 1;
    }

    private void el(StatusProto value) {
        value.getClass();
        // Same merge rule as dl, with StatusProto.Ok() as the default compared by reference.
        if (this.status_ == null || this.status_ == StatusProto.Ok()) {
            this.status_ = value;
        } else {
            this.status_ = StatusProto.Qk(this.status_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void Yk() {
        this.status_ = null;
        // -2 clears only the lowest bit; for example 3 & -2 = 2 leaves the t0_2 value marked.
        this.bitField0_ &= -2;
    }

    @Override
    public List<d1_2> N8() {
        // Returns the live list, which may be unmodifiable; the builder's N8 always wraps it.
        return this.putResultProtos_;
    }

    /**
     * The same live list as N8, typed by the read interface ResultStatusOrBuilder.
     */
    public List<? extends ResultStatusOrBuilder> cl() {
        return this.putResultProtos_;
    }

    @Override
    public int U7() {
        return this.putResultProtos_.size();
    }

    @Override
    public d1_2 dj(int index) {
        return this.putResultProtos_.get(index);
    }

    public ResultStatusOrBuilder bl(int index) {
        return this.putResultProtos_.get(index);
    }

    @Override
    public boolean Oj() {
        // True from a set or merge until a clear, whatever value is stored.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public t0_2 r9() {
        // Falls back to t0_2.Lk() when unset, so only Oj tells an unset value from a default one.
        return this.persistToDiskResultProto_ == null ? t0_2.Lk() : this.persistToDiskResultProto_;
    }

    @Override
    public boolean g() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public StatusProto getStatus() {
        return this.status_ == null ? StatusProto.Ok() : this.status_;
    }

    public static b_2 al() {
        return DEFAULT_INSTANCE;
    }

    /**
     * New builder that starts from the empty default message.
     */
    public static b_3 fl() {
        return (b_3) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * New builder pre-filled from prototype through createBuilder(prototype).
     */
    public static b_3 gl(b_2 prototype) {
        return (b_3) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE to the runtime as the template and throws on
     * malformed input: InvalidProtocolBufferException for bytes and buffers, IOException for
     * streams.
     */
    public static b_2 jl(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static b_2 kl(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static b_2 rl(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static b_2 sl(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * hl and nl both read an InputStream but call different runtime entry points, lk and rk, as il
     * and ol do with mk and sk when a registry is given.
     */
    public static b_2 hl(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static b_2 il(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static b_2 nl(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static b_2 ol(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static b_2 ll(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static b_2 ml(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static b_2 pl(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static b_2 ql(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<b_2> tl() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new b_2();
            case NEW_BUILDER:
                return new b_3();
            case BUILD_MESSAGE_INFO:
                // The runtime reads these entries by position together with the info string, and
                // d1_2.class gives the element type of the repeated field, so renaming a field or
                // reordering the entries breaks that mapping.
                Object[] objects = new Object[]{"bitField0_", "putResultProtos_", d1_2.class, "persistToDiskResultProto_", "status_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each installing a parser.
                Parser<b_2> parser = PARSER;
                if (parser == null) {
                    synchronized (b_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized in every case and ignores
                // SET_MEMOIZED_IS_INITIALIZED.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is already built here because its initializer comes before this block;
        // registering it lets the runtime find the default by class.
        GeneratedMessageLite.registerDefaultInstance(b_2.class, DEFAULT_INSTANCE);
    }
}
