/*
 * A protobuf-lite message holding one namespace string and eight int counters: alive and expired
 * document totals, plus three per-usage-type counts for each. Every setter and clearer updates a
 * value together with its own presence bit in bitField0_; has* methods test that bit, and get*
 * methods return the stored value whether or not the bit is set. Public static *Of helpers forward
 * to those setters and clearers. The nested builder calls lk(), then hands this.O to the matching
 * helper, and returns itself for chaining. Every parse entry point passes DEFAULT_INSTANCE to
 * GeneratedMessageLite, and dynamicMethod supplies instances, builders, field metadata and one
 * lazily created shared parser.
 */
package com.google.android.icing.proto;

import app.index.ResultSpecOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NamespaceStorageInfoProto extends GeneratedMessageLite<NamespaceStorageInfoProto, NamespaceStorageInfoProto.NamespaceStorageInfoProtoBuilder> implements ResultSpecOrBuilder {
    /**
     * Shared instance built once in the static block with every field unset (bitField0_ 0,
     * counters 0, namespace_ empty). It is the prototype for parsing and builder creation, and the
     * source of clearNamespace's reset value.
     */
    private static final NamespaceStorageInfoProto DEFAULT_INSTANCE;
    /**
     * Wire field numbers. They do not follow presence-bit order: field 3 (expired total) uses bit
     * 4, fields 4–6 (alive usage types) use bits 8, 16 and 32, and fields 7–9 use bits 64, 128 and
     * 256.
     */
    public static final int NAMESPACE_FIELD_NUMBER = 1;
    public static final int NUM_ALIVE_DOCUMENTS_FIELD_NUMBER = 2;
    public static final int NUM_ALIVE_DOCUMENTS_USAGE_TYPE1_FIELD_NUMBER = 4;
    public static final int NUM_ALIVE_DOCUMENTS_USAGE_TYPE2_FIELD_NUMBER = 5;
    public static final int NUM_ALIVE_DOCUMENTS_USAGE_TYPE3_FIELD_NUMBER = 6;
    public static final int NUM_EXPIRED_DOCUMENTS_FIELD_NUMBER = 3;
    public static final int NUM_EXPIRED_DOCUMENTS_USAGE_TYPE1_FIELD_NUMBER = 7;
    public static final int NUM_EXPIRED_DOCUMENTS_USAGE_TYPE2_FIELD_NUMBER = 8;
    public static final int NUM_EXPIRED_DOCUMENTS_USAGE_TYPE3_FIELD_NUMBER = 9;
    /**
     * Volatile so that the double-checked creation in dynamicMethod's GET_PARSER case publishes a
     * fully built parser to other threads.
     */
    private static volatile Parser<NamespaceStorageInfoProto> PARSER;
    // Presence bits of the optional fields
    private int bitField0_;
    /**
     * Counters start at 0. Each one's presence bit is namespace_ 1, numAliveDocuments_ 2,
     * numExpiredDocuments_ 4, alive usage types 1–3 8/16/32, and expired usage types 1–3
     * 64/128/256. A getter cannot tell an explicit 0 from an unset field, so callers must use the
     * has* method.
     */
    private int numAliveDocumentsUsageType1_;
    private int numAliveDocumentsUsageType2_;
    private int numAliveDocumentsUsageType3_;
    private int numAliveDocuments_;
    private int numExpiredDocumentsUsageType1_;
    private int numExpiredDocumentsUsageType2_;
    private int numExpiredDocumentsUsageType3_;
    private int numExpiredDocuments_;
    /**
     * Begins empty rather than null. setNamespace rejects null before assigning, so getNamespace
     * and getNamespaceBytes can use this without a null check.
     */
    private String namespace_ = "";

    static {
        // The instance is registered with GeneratedMessageLite so the runtime can find the default
        // instance for this class. It must exist before any parse, builder or parser() call, all
        // of which go through DEFAULT_INSTANCE.
        NamespaceStorageInfoProto defaultInstance=new NamespaceStorageInfoProto();
        DEFAULT_INSTANCE=defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NamespaceStorageInfoProto.class, defaultInstance);
    }

    /**
     * The bytes are decoded to a String before bit 1 is set, so a null ByteString throws
     * NullPointerException while bitField0_ is still unchanged.
     */
    private void setNamespaceBytes(ByteString value) {
        this.namespace_=value.toStringUtf8();
        this.bitField0_|=1;
    }

    /**
     * Sets bit 2, for example bitField0_ 1 becomes 3. Any int is stored as given, including
     * negatives; nothing checks the range.
     */
    private void setNumAliveDocuments(int value) {
        this.bitField0_|=2;
        this.numAliveDocuments_=value;
    }

    /**
     * Sets bit 4, for example bitField0_ 3 becomes 7.
     */
    private void setNumExpiredDocuments(int value) {
        this.bitField0_|=4;
        this.numExpiredDocuments_=value;
    }

    /**
     * The *Of helpers let code outside the message, chiefly the builder, reach the private setters
     * and clearers. Each one forwards exactly one call, adds no check of its own, and mutates the
     * given instance in place.
     */
    public static void setNamespaceOf(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, String str) {
        namespaceStorageInfoProto.setNamespace(str);
    }

    public static void setNumAliveDocumentsUsageType2Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumAliveDocumentsUsageType2(i);
    }

    public static void clearNumAliveDocumentsUsageType2Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumAliveDocumentsUsageType2();
    }

    public static void setNumAliveDocumentsUsageType3Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumAliveDocumentsUsageType3(i);
    }

    public static void clearNumAliveDocumentsUsageType3Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumAliveDocumentsUsageType3();
    }

    public static void setNumExpiredDocumentsUsageType1Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumExpiredDocumentsUsageType1(i);
    }

    public static void clearNumExpiredDocumentsUsageType1Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumExpiredDocumentsUsageType1();
    }

    public static void setNumExpiredDocumentsUsageType2Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumExpiredDocumentsUsageType2(i);
    }

    public static void clearNumExpiredDocumentsUsageType2Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumExpiredDocumentsUsageType2();
    }

    public static void setNumExpiredDocumentsUsageType3Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumExpiredDocumentsUsageType3(i);
    }

    public static void clearNumExpiredDocumentsUsageType3Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumExpiredDocumentsUsageType3();
    }

    public static void clearNamespaceOf(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNamespace();
    }

    public static void setNamespaceBytesOf(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, ByteString byteString) {
        namespaceStorageInfoProto.setNamespaceBytes(byteString);
    }

    public static void setNumAliveDocumentsOf(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumAliveDocuments(i);
    }

    public static void clearNumAliveDocumentsOf(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumAliveDocuments();
    }

    public static void setNumExpiredDocumentsOf(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumExpiredDocuments(i);
    }

    public static void clearNumExpiredDocumentsOf(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumExpiredDocuments();
    }

    public static void setNumAliveDocumentsUsageType1Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto, int i) {
        namespaceStorageInfoProto.setNumAliveDocumentsUsageType1(i);
    }

    public static void clearNumAliveDocumentsUsageType1Of(com.google.android.icing.proto.NamespaceStorageInfoProto namespaceStorageInfoProto) {
        namespaceStorageInfoProto.clearNumAliveDocumentsUsageType1();
    }

    /**
     * Unlike the namespace and total-count setters, the usage-type setters and clearers are public
     * on the message itself. This one sets bit 8 (example: bitField0_ 7 becomes 15) and stores
     * value unchanged.
     */
    public final void setNumAliveDocumentsUsageType1(int value) {
        this.bitField0_|=8;
        this.numAliveDocumentsUsageType1_=value;
    }

    /**
     * Sets bit 16, the alive usage-type 2 flag, leaving every other bit untouched.
     */
    public final void setNumAliveDocumentsUsageType2(int value) {
        this.bitField0_|=16;
        this.numAliveDocumentsUsageType2_=value;
    }

    public final void setNumAliveDocumentsUsageType3(int value) {
        this.bitField0_|=32;
        this.numAliveDocumentsUsageType3_=value;
    }

    /**
     * Sets bit 64, the first expired usage-type flag; the two setters below use 128 and 256.
     */
    public final void setNumExpiredDocumentsUsageType1(int value) {
        this.bitField0_|=64;
        this.numExpiredDocumentsUsageType1_=value;
    }

    public final void setNumExpiredDocumentsUsageType2(int value) {
        this.bitField0_|=128;
        this.numExpiredDocumentsUsageType2_=value;
    }

    public final void setNumExpiredDocumentsUsageType3(int value) {
        this.bitField0_|=256;
        this.numExpiredDocumentsUsageType3_=value;
    }

    /**
     * -2 is ~1, so only the namespace bit is cleared: bitField0_ 7 becomes 6. The value is copied
     * from the default instance rather than hard-coded.
     */
    private void clearNamespace() {
        this.bitField0_&=-2;
        this.namespace_=getDefaultInstance().getNamespace();
    }

    /**
     * -3 is ~2: bitField0_ 7 becomes 5. Resetting to 0 keeps getNumAliveDocuments matching an
     * unset field.
     */
    private void clearNumAliveDocuments() {
        this.bitField0_&=-3;
        this.numAliveDocuments_=0;
    }

    /**
     * -5 is ~4, clearing only the expired-total bit: bitField0_ 7 becomes 3.
     */
    private void clearNumExpiredDocuments() {
        this.bitField0_&=-5;
        this.numExpiredDocuments_=0;
    }

    /**
     * Each usage-type clearer ANDs with the complement of its own bit (-9, -17, -33, -65, -129,
     * -257 are ~8 through ~256). It then zeroes the value, so the other eight fields and their
     * bits stay as they were.
     */
    public final void clearNumAliveDocumentsUsageType1() {
        this.bitField0_&=-9;
        this.numAliveDocumentsUsageType1_=0;
    }

    public final void clearNumAliveDocumentsUsageType2() {
        this.bitField0_&=-17;
        this.numAliveDocumentsUsageType2_=0;
    }

    public final void clearNumAliveDocumentsUsageType3() {
        this.bitField0_&=-33;
        this.numAliveDocumentsUsageType3_=0;
    }

    public final void clearNumExpiredDocumentsUsageType1() {
        this.bitField0_&=-65;
        this.numExpiredDocumentsUsageType1_=0;
    }

    public final void clearNumExpiredDocumentsUsageType2() {
        this.bitField0_&=-129;
        this.numExpiredDocumentsUsageType2_=0;
    }

    public final void clearNumExpiredDocumentsUsageType3() {
        this.bitField0_&=-257;
        this.numExpiredDocumentsUsageType3_=0;
    }

    /**
     * Returns the same object as getDefaultInstance. The builder constructor passes it to its
     * superclass.
     */
    public static NamespaceStorageInfoProto getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static NamespaceStorageInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NamespaceStorageInfoProtoBuilder newBuilder() {
        return ((NamespaceStorageInfoProtoBuilder) DEFAULT_INSTANCE.Hd());
    }

    /**
     * createBuilder starts a builder pre-filled with the given message's fields, so later builder
     * changes do not touch the argument.
     */
    public static NamespaceStorageInfoProtoBuilder newBuilderFrom(NamespaceStorageInfoProto namespaceStorageInfoProto) {
        return ((NamespaceStorageInfoProtoBuilder) DEFAULT_INSTANCE.createBuilder(namespaceStorageInfoProto));
    }

    /**
     * The stream, registry, coded-stream and delimited variants hand DEFAULT_INSTANCE and their
     * input straight to GeneratedMessageLite static methods and add no handling of their own.
     */
    public static NamespaceStorageInfoProto parseFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static NamespaceStorageInfoProto parseFromStreamWithRegistry(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Malformed input surfaces as InvalidProtocolBufferException from
     * GeneratedMessageLite.parseFrom; no partial message is returned.
     */
    public static NamespaceStorageInfoProto parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NamespaceStorageInfoProto parseFromByteStringWithRegistry(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NamespaceStorageInfoProto parseFromCodedInputStream(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static NamespaceStorageInfoProto parseFromCodedInputStreamWithRegistry(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NamespaceStorageInfoProto parseDelimitedFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static NamespaceStorageInfoProto parseDelimitedFromStreamWithRegistry(InputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Same path as the ByteString variant, reading from the buffer.
     */
    public static NamespaceStorageInfoProto parseFromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NamespaceStorageInfoProto parseFromByteBufferWithRegistry(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Same path for a byte array; an empty array parses to a message with every field unset.
     */
    public static NamespaceStorageInfoProto parseFromBytes(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NamespaceStorageInfoProto parseFromBytesWithRegistry(byte[] b, com.google.android.icing.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, b, extensionRegistry);
    }

    /**
     * getParserForType reaches dynamicMethod's GET_PARSER case, so every call returns the one
     * shared parser once it has been created.
     */
    public static Parser<NamespaceStorageInfoProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * value.getClass() throws NullPointerException for null before bitField0_ or namespace_
     * change, so a failed call leaves the message as it was.
     */
    private void setNamespace(String value) {
        value.getClass();
        this.bitField0_|=1;
        this.namespace_=value;
    }

    @Override
    public boolean hasNamespace() {
        // Tests bit 1 only. After clearNamespace this returns false even though getNamespace still
        // returns the default instance's value.
        return (this.bitField0_&1)!=0;
    }

    @Override
    public String getNamespace() {
        return this.namespace_;
    }

    @Override
    public ByteString getNamespaceBytes() {
        // Encodes namespace_ to a new ByteString on every call rather than caching one, so
        // repeated calls repeat the UTF-8 encoding.
        return ByteString.copyFromUtf8(this.namespace_);
    }

    @Override
    public boolean hasNumAliveDocuments() {
        // Bit 2 is set only by setNumAliveDocuments and cleared only by clearNumAliveDocuments;
        // within this class, parsing is the only other way it can change.
        return (this.bitField0_&2)!=0;
    }

    @Override
    public boolean hasNumExpiredDocuments() {
        return (this.bitField0_&4)!=0;
    }

    @Override
    public int getNumAliveDocuments() {
        // Returns 0 both when unset and when explicitly set to 0; pair it with
        // hasNumAliveDocuments to tell the two apart.
        return this.numAliveDocuments_;
    }

    @Override
    public int getNumExpiredDocuments() {
        return this.numExpiredDocuments_;
    }

    @Override
    public boolean hasNumAliveDocumentsUsageType1() {
        // The usage-type has* methods test bits 8, 16, 32, 64, 128 and 256 in field-number order 4
        // through 9.
        return (this.bitField0_&8)!=0;
    }

    @Override
    public int getNumAliveDocumentsUsageType1() {
        return this.numAliveDocumentsUsageType1_;
    }

    @Override
    public boolean hasNumAliveDocumentsUsageType2() {
        return (this.bitField0_&16)!=0;
    }

    @Override
    public int getNumAliveDocumentsUsageType2() {
        return this.numAliveDocumentsUsageType2_;
    }

    @Override
    public boolean hasNumAliveDocumentsUsageType3() {
        return (this.bitField0_&32)!=0;
    }

    @Override
    public int getNumAliveDocumentsUsageType3() {
        return this.numAliveDocumentsUsageType3_;
    }

    @Override
    public boolean hasNumExpiredDocumentsUsageType1() {
        return (this.bitField0_&64)!=0;
    }

    @Override
    public int getNumExpiredDocumentsUsageType1() {
        return this.numExpiredDocumentsUsageType1_;
    }

    @Override
    public boolean hasNumExpiredDocumentsUsageType2() {
        return (this.bitField0_&128)!=0;
    }

    @Override
    public int getNumExpiredDocumentsUsageType2() {
        return this.numExpiredDocumentsUsageType2_;
    }

    @Override
    public boolean hasNumExpiredDocumentsUsageType3() {
        return (this.bitField0_&256)!=0;
    }

    @Override
    public int getNumExpiredDocumentsUsageType3() {
        return this.numExpiredDocumentsUsageType3_;
    }

    @Override 
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single dispatch point the protobuf-lite runtime calls for reflection-free operations;
        // each case either builds something new or returns shared state.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh instance with every bit clear, for the runtime to fill, for example
                // while parsing.
                return new com.google.android.icing.proto.NamespaceStorageInfoProto();
            case NEW_BUILDER:
                return new NamespaceStorageInfoProtoBuilder();
            case BUILD_MESSAGE_INFO:
                // bitField0_ first, then the nine value fields in field-number order 1 through 9.
                // Renaming or reordering a field here without matching changes breaks the
                // runtime's access to it.
                Object[] objects = {"bitField0_", "namespace_", "numAliveDocuments_", "numExpiredDocuments_", "numAliveDocumentsUsageType1_", "numAliveDocumentsUsageType2_", "numAliveDocumentsUsageType3_", "numExpiredDocumentsUsageType1_", "numExpiredDocumentsUsageType2_", "numExpiredDocumentsUsageType3_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: reads the volatile field once, and only on null locks
                // the class and checks again. Two racing first callers therefore still end up
                // sharing one parser.
                Parser<NamespaceStorageInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (com.google.android.icing.proto.NamespaceStorageInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized (1). The SET case below returns null and ignores its
                // arguments, so no initialization state is ever stored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other runtime request is rejected rather than answered with a default.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Every mutating method calls lk() before touching this.O and returns this, so calls chain.
     * The getters read this.O directly without calling lk().
     */
    public static final class NamespaceStorageInfoProtoBuilder extends GeneratedMessageLite.Builder<com.google.android.icing.proto.NamespaceStorageInfoProto, com.google.android.icing.proto.NamespaceStorageInfoProto.NamespaceStorageInfoProtoBuilder> implements ResultSpecOrBuilder {
        public NamespaceStorageInfoProtoBuilder() {
            // Starts from the shared default instance, so a new builder reports every field unset.
            super(com.google.android.icing.proto.NamespaceStorageInfoProto.getDefaultInstanceForBuilder());
        }

        public NamespaceStorageInfoProtoBuilder clearNamespace() {
            // lk() precedes the clear, the same order used by every setter and clearer below.
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNamespaceOf(this.O);
            return this;
        }

        @Override
        public boolean hasNamespace() {
            // Reads straight from this.O, so it reflects every earlier setter or clearer call on
            // this builder.
            return this.O.hasNamespace();
        }

        @Override
        public String getNamespace() {
            return this.O.getNamespace();
        }

        @Override
        public ByteString getNamespaceBytes() {
            return this.O.getNamespaceBytes();
        }

        public NamespaceStorageInfoProtoBuilder setNamespace(String value) {
            lk();
            // A null value reaches the message's setNamespace, which throws NullPointerException
            // before namespace_ or its presence bit change; lk() has already run by then.
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNamespaceOf(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder setNamespaceBytes(ByteString value) {
            lk();
            // Delegates to setNamespaceBytes, which decodes the bytes as UTF-8 before the presence
            // bit is set.
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNamespaceBytesOf(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumAliveDocuments() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumAliveDocumentsOf(this.O);
            return this;
        }

        @Override
        public boolean hasNumAliveDocuments() {
            return this.O.hasNumAliveDocuments();
        }

        @Override
        public int getNumAliveDocuments() {
            return this.O.getNumAliveDocuments();
        }

        public NamespaceStorageInfoProtoBuilder setNumAliveDocuments(int value) {
            lk();
            // The int is stored without range checks; negative counts are accepted.
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumAliveDocumentsOf(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumExpiredDocuments() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumExpiredDocumentsOf(this.O);
            return this;
        }

        @Override
        public boolean hasNumExpiredDocuments() {
            return this.O.hasNumExpiredDocuments();
        }

        @Override
        public int getNumExpiredDocuments() {
            return this.O.getNumExpiredDocuments();
        }

        public NamespaceStorageInfoProtoBuilder setNumExpiredDocuments(int value) {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumExpiredDocumentsOf(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumAliveDocumentsUsageType1() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumAliveDocumentsUsageType1Of(this.O);
            return this;
        }

        @Override
        public boolean hasNumAliveDocumentsUsageType1() {
            return this.O.hasNumAliveDocumentsUsageType1();
        }

        @Override
        public int getNumAliveDocumentsUsageType1() {
            return this.O.getNumAliveDocumentsUsageType1();
        }

        /**
         * The usage-type builder methods follow the same lk()-then-helper order, each acting only
         * on its own value and presence bit.
         */
        public NamespaceStorageInfoProtoBuilder setNumAliveDocumentsUsageType1(int value) {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumAliveDocumentsUsageType1Of(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumAliveDocumentsUsageType2() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumAliveDocumentsUsageType2Of(this.O);
            return this;
        }

        @Override
        public boolean hasNumAliveDocumentsUsageType2() {
            return this.O.hasNumAliveDocumentsUsageType2();
        }

        @Override
        public int getNumAliveDocumentsUsageType2() {
            return this.O.getNumAliveDocumentsUsageType2();
        }

        public NamespaceStorageInfoProtoBuilder setNumAliveDocumentsUsageType2(int value) {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumAliveDocumentsUsageType2Of(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumAliveDocumentsUsageType3() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumAliveDocumentsUsageType3Of(this.O);
            return this;
        }

        @Override
        public boolean hasNumAliveDocumentsUsageType3() {
            return this.O.hasNumAliveDocumentsUsageType3();
        }

        @Override
        public int getNumAliveDocumentsUsageType3() {
            return this.O.getNumAliveDocumentsUsageType3();
        }

        public NamespaceStorageInfoProtoBuilder setNumAliveDocumentsUsageType3(int value) {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumAliveDocumentsUsageType3Of(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumExpiredDocumentsUsageType1() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumExpiredDocumentsUsageType1Of(this.O);
            return this;
        }

        @Override
        public boolean hasNumExpiredDocumentsUsageType1() {
            return this.O.hasNumExpiredDocumentsUsageType1();
        }

        @Override
        public int getNumExpiredDocumentsUsageType1() {
            return this.O.getNumExpiredDocumentsUsageType1();
        }

        public NamespaceStorageInfoProtoBuilder setNumExpiredDocumentsUsageType1(int value) {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumExpiredDocumentsUsageType1Of(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumExpiredDocumentsUsageType2() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumExpiredDocumentsUsageType2Of(this.O);
            return this;
        }

        @Override
        public boolean hasNumExpiredDocumentsUsageType2() {
            return this.O.hasNumExpiredDocumentsUsageType2();
        }

        @Override
        public int getNumExpiredDocumentsUsageType2() {
            return this.O.getNumExpiredDocumentsUsageType2();
        }

        public NamespaceStorageInfoProtoBuilder setNumExpiredDocumentsUsageType2(int value) {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumExpiredDocumentsUsageType2Of(this.O, value);
            return this;
        }

        public NamespaceStorageInfoProtoBuilder clearNumExpiredDocumentsUsageType3() {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.clearNumExpiredDocumentsUsageType3Of(this.O);
            return this;
        }

        @Override
        public boolean hasNumExpiredDocumentsUsageType3() {
            return this.O.hasNumExpiredDocumentsUsageType3();
        }

        @Override
        public int getNumExpiredDocumentsUsageType3() {
            return this.O.getNumExpiredDocumentsUsageType3();
        }

        public NamespaceStorageInfoProtoBuilder setNumExpiredDocumentsUsageType3(int value) {
            lk();
            com.google.android.icing.proto.NamespaceStorageInfoProto.setNumExpiredDocumentsUsageType3Of(this.O, value);
            return this;
        }
    }
}
