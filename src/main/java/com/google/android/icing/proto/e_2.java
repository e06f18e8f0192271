/*
 * Lite protobuf message for an open-file result: a status, an int file descriptor and a file name
 * string, each paired with a presence bit in bitField0_. The nested builder b_2 never writes
 * fields itself; each mutator calls copyOnWrite and then a public static helper, which forwards to
 * the instance setter, merger or clearer. Parsing, both builder factories and the lazily created
 * parser all start from DEFAULT_INSTANCE, created and registered when the class loads.
 * dynamicMethod answers the lite runtime's requests for new instances, builders, field metadata
 * and the parser.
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

import messages.OpenFileResultOrBuilder;

public final class e_2
        extends GeneratedMessageLite<
        e_2,
        e_2.b_2> implements OpenFileResultOrBuilder {
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int FILE_DESCRIPTOR_FIELD_NUMBER = 2;
    public static final int FILE_NAME_FIELD_NUMBER = 3;
    private static final e_2 DEFAULT_INSTANCE;
    private static volatile Parser<e_2> PARSER;
    // Presence bits: 1 = status, 2 = fileDescriptor, 4 = fileName.
    private int bitField0_;
    private StatusProto status_;
    /**
     * Reads 0 when unset or cleared; jl stores any int value as given.
     */
    private int fileDescriptor_;
    private String fileName_ = "";

    static {
        // Runs at class load so DEFAULT_INSTANCE exists before any parse overload, builder factory
        // or parser reads it; registration lets the runtime find it by class.
        DEFAULT_INSTANCE = new e_2();
        GeneratedMessageLite.registerDefaultInstance(
                e_2.class, DEFAULT_INSTANCE);
    }

    public static e_2 Gk() {
        return e_2.DEFAULT_INSTANCE;
    }

    // Static helpers through which the builder mutates the message.
    public static void Hk(e_2 OBJECT, StatusProto statusProto) {
        OBJECT.ml(statusProto);
    }

    /**
     * Ik merges through Tk, Hk replaces through ml; the builder picks them via yk and Dk.
     */
    public static void Ik(e_2 OBJECT, StatusProto statusProto) {
        OBJECT.Tk(statusProto);
    }

    public static void Jk(e_2 OBJECT) {
        OBJECT.Rk();
    }

    public static void Kk(e_2 OBJECT, int i) {
        OBJECT.jl(i);
    }

    public static void Lk(e_2 OBJECT) {
        OBJECT.Pk();
    }

    public static void Mk(e_2 OBJECT, String str) {
        OBJECT.kl(str);
    }

    public static void Nk(e_2 OBJECT) {
        OBJECT.Qk();
    }

    public static void Ok(e_2 OBJECT, ByteString byteString) {
        OBJECT.ll(byteString);
    }

    private void Rk() {
        e_2.this.status_ = null;
        // -2 is ~1 in two's complement, so only the status bit is cleared: 0b111 becomes 0b110.
        // Nulling status_ makes getStatus fall back to StatusProto.Ok().
        e_2.this.bitField0_ &= -2;
    }

    /**
     * Same object as Gk(); Qk takes the reset file name from it.
     */
    public static e_2 Sk() {
        return e_2.DEFAULT_INSTANCE;
    }

    private void Tk(StatusProto statusProto) {
        statusProto.getClass();
        // value replaces status_ outright when nothing or the Ok() instance is stored; otherwise
        // it is merged into a builder copy of the current status, and buildPartial skips the
        // initialization check.
        if (e_2.this.status_ == null || e_2.this.status_ == StatusProto.Ok()) {
            e_2.this.status_ = statusProto;
        } else {
            e_2.this.status_ = StatusProto.newBuilder(e_2.this.status_).mergeFrom(statusProto).buildPartial();
        }
        e_2.this.bitField0_ |= 1;
    }

    public static b_2 Uk() {
        return (b_2) e_2.DEFAULT_INSTANCE.Hd();
    }

    public static b_2 Vk(e_2 prototype) {
        // Seeds the builder from prototype's values; later edits go to the builder's copy, not to
        // prototype.
        return (b_2) e_2.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static e_2 Wk(
            InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static e_2 Xk(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static e_2 Yk(
            ByteString data)
            throws InvalidProtocolBufferException {
        // ByteString, ByteBuffer and byte[] parsing all start from DEFAULT_INSTANCE and declare
        // InvalidProtocolBufferException for malformed bytes.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static e_2 Zk(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static e_2 al(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static e_2 bl(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static e_2 cl(InputStream input)
            throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static e_2 dl(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static e_2 el(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static e_2 fl(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static e_2 gl(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static e_2 hl(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<e_2> il() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void ml(StatusProto statusProto) {
        // getClass() acts as the null check: a null status throws NullPointerException before
        // either field changes.
        statusProto.getClass();
        e_2.this.status_ = statusProto;
        e_2.this.bitField0_ |= 1;
    }

    @Override
    public boolean hasFileDescriptor() {
        // The bit is what separates an explicit 0 from an unset descriptor, since fileDescriptor_
        // is a plain int that reads 0 in both cases.
        return (e_2.this.bitField0_ & 2) != 0;
    }

    public final void Pk() {
        // -3 is ~2, clearing only bit 2: 0b111 becomes 0b101; the value returns to 0.
        e_2.this.bitField0_ &= -3;
        e_2.this.fileDescriptor_ = 0;
    }

    public final void Qk() {
        // -5 is ~4, clearing only bit 4: 0b111 becomes 0b011; the name goes back to the default
        // instance's value.
        e_2.this.bitField0_ &= -5;
        e_2.this.fileName_ = Sk().getFileName();
    }

    @Override
    public int getFileDescriptor() {
        return e_2.this.fileDescriptor_;
    }

    @Override
    public boolean hasStatus() {
        return (e_2.this.bitField0_ & 1) != 0;
    }

    @Override
    public String getFileName() {
        return e_2.this.fileName_;
    }

    @Override
    public ByteString
    getFileNameBytes() {
        // Encodes fileName_ anew on each call; nothing is cached.
        return ByteString.copyFromUtf8(e_2.this.fileName_);
    }

    @Override
    public StatusProto getStatus() {
        // A null field, never set or cleared by Rk, reads as StatusProto.Ok() rather than null.
        return e_2.this.status_ == null ? StatusProto.Ok() : e_2.this.status_;
    }

    public final void jl(int value) {
        // Presence is recorded even for 0, so hasFileDescriptor is true after jl(0).
        e_2.this.bitField0_ |= 2;
        e_2.this.fileDescriptor_ = value;
    }

    public final void kl(
            String value) {
        // Null is rejected here, before bit 4 or the name changes.
        value.getClass();
        e_2.this.bitField0_ |= 4;
        e_2.this.fileName_ = value;
    }

    public final void ll(
            ByteString value) {
        // A null ByteString throws at toStringUtf8 before bit 4 is set, so the message stays as it
        // was.
        e_2.this.fileName_ = value.toStringUtf8();
        e_2.this.bitField0_ |= 4;
    }

    @Override
    public boolean hasFileName() {
        return (e_2.this.bitField0_ & 4) != 0;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // A kind without a case goes to default and throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new e_2();
            }
            case NEW_BUILDER: {
                return new b_2();
            }
            case BUILD_MESSAGE_INFO: {
                // Names must match the field declarations, as the runtime resolves them by name;
                // bitField0_ comes first as the presence word.
                Object[] objects = new Object[]{
                        "bitField0_",
                        "status_",
                        "fileDescriptor_",
                        "fileName_",
                };
                String info = "";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily created with double-checked locking.
                Parser<e_2> parser = PARSER;
                if (parser == null) {
                    synchronized (e_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<e_2>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Answers initialized without inspecting any field; SET_MEMOIZED_IS_INITIALIZED
                // keeps nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class b_2 extends
            GeneratedMessageLite.Builder<
                    e_2,
                    b_2>
            implements
            OpenFileResultOrBuilder {
        /**
         * The builder starts on DEFAULT_INSTANCE; copyOnWrite in each mutator swaps in a private
         * copy before the first write.
         */
        public b_2() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasFileDescriptor() {
            return instance.hasFileDescriptor();
        }

        public b_2 zk(int value) {
            // copyOnWrite precedes every write so that a message already returned by build() never
            // changes; each mutator here follows that order.
            copyOnWrite();
            e_2.Kk(this.instance, value);
            return this;
        }

        /**
         * Clears via Lk and Pk: bit 2 off and the descriptor back to 0.
         */
        public b_2 vk() {
            copyOnWrite();
            e_2.Lk(this.instance);
            return this;
        }

        @Override
        public int getFileDescriptor() {
            return instance.getFileDescriptor();
        }

        @Override
        public boolean hasStatus() {
            return instance.hasStatus();
        }

        @Override
        public StatusProto getStatus() {
            return instance.getStatus();
        }

        public b_2 Dk(StatusProto value) {
            copyOnWrite();
            e_2.Hk(this.instance, value);
            return this;
        }

        /**
         * builderForValue is built now, so later edits to it do not reach this message.
         */
        public b_2 Ck(StatusProto.Builder builderForValue) {
            copyOnWrite();
            e_2.Hk(this.instance,
                    builderForValue.build());
            return this;
        }

        /**
         * Merge variant, via Ik and Tk: combines value with a non-default existing status instead
         * of replacing it.
         */
        public b_2 yk(StatusProto value) {
            copyOnWrite();
            e_2.Ik(this.instance, value);
            return this;
        }

        /**
         * Clears via Jk and Rk, after which hasStatus is false.
         */
        public b_2 xk() {
            copyOnWrite();
            e_2.Jk(this.instance);
            return this;
        }

        @Override
        public boolean hasFileName() {
            return instance.hasFileName();
        }

        @Override
        public String getFileName() {
            return instance.getFileName();
        }

        @Override
        public ByteString
        getFileNameBytes() {
            return instance.getFileNameBytes();
        }

        public b_2 Ak(
                String value) {
            copyOnWrite();
            e_2.Mk(this.instance, value);
            return this;
        }

        /**
         * Clears via Nk and Qk, restoring the default instance's file name and dropping bit 4.
         */
        public b_2 wk() {
            copyOnWrite();
            e_2.Nk(this.instance);
            return this;
        }

        /**
         * Stores the UTF-8 decoding of value as the file name, via Ok and ll.
         */
        public b_2 Bk(
                ByteString value) {
            copyOnWrite();
            e_2.Ok(this.instance, value);
            return this;
        }
    }
}
