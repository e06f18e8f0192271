/*
 * Holds an index metadata message with three optional fields: a nested IndexStatsProto under field
 * 1 and two strings under fields 2 and 3. Which fields were set is recorded in the bits of
 * bitField0_, not inferred from field contents. The nested Builder reads by forwarding to O, and
 * writes by calling lk() and then a public static do* helper, which calls the message's own
 * setter, merger or clearer. Parsing and builder creation start from the shared DEFAULT_INSTANCE
 * built in the static block. dynamicMethod answers the library's requests for new instances,
 * builders, field layout and the parser.
 */
package com.google.android.icing.proto;

import app.index.SearchResultOrBuilder;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IndexMetadataProto extends GeneratedMessageLite<IndexMetadataProto, IndexMetadataProto.Builder> implements SearchResultOrBuilder {
    /**
     * Wire field numbers do not match the presence masks: main index info is field 2 with mask 2,
     * while lite index info is field 3 with mask 4.
     */
    public static final int INDEX_STORAGE_INFO_FIELD_NUMBER = 1;
    public static final int LITE_INDEX_INFO_FIELD_NUMBER = 3;
    public static final int MAIN_INDEX_INFO_FIELD_NUMBER = 2;
    /**
     * Assigned exactly once, in the static block; every parseFrom overload, parser(), newBuilder
     * and newBuilderFrom start from it.
     */
    private static final IndexMetadataProto DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case of dynamicMethod; volatile so a thread that reads it
     * as non-null also sees the fully constructed parser.
     */
    private static volatile Parser<IndexMetadataProto> PARSER;
    /**
     * Presence masks: 1 for index storage info, 2 for main index info, 4 for lite index info.
     * Setting a string to the same value the default holds still sets its bit, so presence must be
     * read from here.
     */
    private int bitField0_;
    /**
     * Null until set and again after clearIndexStorageInfo; getIndexStorageInfo substitutes the
     * IndexStatsProto default instance, so callers never receive null.
     */
    private IndexStatsProto indexStorageInfo_;
    /**
     * Both strings start at the value the default instance holds, which is also what the clear
     * methods copy back.
     */
    private String mainIndexInfo_ = "";
    private String liteIndexInfo_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<IndexMetadataProto, Builder> implements SearchResultOrBuilder {
        /**
         * Seeds the builder with DEFAULT_INSTANCE, so the static block must have run first; the
         * NEW_BUILDER case of dynamicMethod constructs builders through this constructor.
         */
        public Builder() {
            super(IndexMetadataProto.DEFAULT_INSTANCE);
        }

        /**
         * Every read accessor forwards to the same-named method on O and, unlike the mutators,
         * does not call lk() first.
         */
        @Override // app.index.SearchResultOrBuilder
        public boolean hasIndexStorageInfo() {
            return O.hasIndexStorageInfo();
        }

        @Override // app.index.SearchResultOrBuilder
        public boolean hasMainIndexInfo() {
            return O.hasMainIndexInfo();
        }

        @Override // app.index.SearchResultOrBuilder
        public boolean hasLiteIndexInfo() {
            return O.hasLiteIndexInfo();
        }

        @Override // app.index.SearchResultOrBuilder
        public IndexStatsProto getIndexStorageInfo() {
            return O.getIndexStorageInfo();
        }

        @Override // app.index.SearchResultOrBuilder
        public String getMainIndexInfo() {
            return O.getMainIndexInfo();
        }

        @Override // app.index.SearchResultOrBuilder
        public ByteString getMainIndexInfoBytes() {
            return O.getMainIndexInfoBytes();
        }

        @Override // app.index.SearchResultOrBuilder
        public String getLiteIndexInfo() {
            return O.getLiteIndexInfo();
        }

        @Override // app.index.SearchResultOrBuilder
        public ByteString getLiteIndexInfoBytes() {
            return O.getLiteIndexInfoBytes();
        }

        /**
         * Every mutator calls lk() before its do* helper and returns this so calls can be chained;
         * new mutators should follow the same order.
         */
        public Builder setIndexStorageInfo(IndexStatsProto value) {
            lk();
            IndexMetadataProto.doSetIndexStorageInfo(O, value);
            return this;
        }

        /**
         * Turns the given builder into a message with build(), then takes the same path as the
         * message overload.
         */
        public Builder setIndexStorageInfo(IndexStatsProto.Builder builderForValue) {
            lk();
            IndexMetadataProto.doSetIndexStorageInfo(O, builderForValue.build());
            return this;
        }

        /**
         * Goes through mergeIndexStorageInfo, which replaces an unset or default value outright
         * and otherwise rebuilds from the current value.
         */
        public Builder mergeIndexStorageInfo(IndexStatsProto value) {
            lk();
            IndexMetadataProto.doMergeIndexStorageInfo(O, value);
            return this;
        }

        public Builder clearIndexStorageInfo() {
            lk();
            IndexMetadataProto.doClearIndexStorageInfo(O);
            return this;
        }

        public Builder setMainIndexInfo(String value) {
            lk();
            IndexMetadataProto.doSetMainIndexInfo(O, value);
            return this;
        }

        public Builder clearMainIndexInfo() {
            lk();
            IndexMetadataProto.doClearMainIndexInfo(O);
            return this;
        }

        /**
         * The bytes are decoded as UTF-8 and stored as a String; getMainIndexInfoBytes later
         * re-encodes them on each call.
         */
        public Builder setMainIndexInfoBytes(ByteString value) {
            lk();
            IndexMetadataProto.doSetMainIndexInfoBytes(O, value);
            return this;
        }

        public Builder setLiteIndexInfo(String value) {
            lk();
            IndexMetadataProto.doSetLiteIndexInfo(O, value);
            return this;
        }

        public Builder clearLiteIndexInfo() {
            lk();
            IndexMetadataProto.doClearLiteIndexInfo(O);
            return this;
        }

        public Builder setLiteIndexInfoBytes(ByteString value) {
            lk();
            IndexMetadataProto.doSetLiteIndexInfoBytes(O, value);
            return this;
        }
    }

    // Static helpers through which the builder mutates its message.
    public static void doClearIndexStorageInfo(IndexMetadataProto indexMetadataProto) {
        indexMetadataProto.clearIndexStorageInfo();
    }

    public static void doClearLiteIndexInfo(IndexMetadataProto indexMetadataProto) {
        indexMetadataProto.clearLiteIndexInfo();
    }

    public static void doClearMainIndexInfo(IndexMetadataProto indexMetadataProto) {
        indexMetadataProto.clearMainIndexInfo();
    }

    public static void doMergeIndexStorageInfo(IndexMetadataProto indexMetadataProto, IndexStatsProto indexStatsProto) {
        indexMetadataProto.mergeIndexStorageInfo(indexStatsProto);
    }

    public static void doSetIndexStorageInfo(IndexMetadataProto indexMetadataProto, IndexStatsProto indexStatsProto) {
        indexMetadataProto.setIndexStorageInfo(indexStatsProto);
    }

    public static void doSetLiteIndexInfo(IndexMetadataProto indexMetadataProto, String str) {
        indexMetadataProto.setLiteIndexInfo(str);
    }

    public static void doSetLiteIndexInfoBytes(IndexMetadataProto indexMetadataProto, ByteString byteString) {
        indexMetadataProto.setLiteIndexInfoBytes(byteString);
    }

    public static void doSetMainIndexInfo(IndexMetadataProto indexMetadataProto, String str) {
        indexMetadataProto.setMainIndexInfo(str);
    }

    public static void doSetMainIndexInfoBytes(IndexMetadataProto indexMetadataProto, ByteString byteString) {
        indexMetadataProto.setMainIndexInfoBytes(byteString);
    }

    @Override // app.index.SearchResultOrBuilder
    public boolean hasIndexStorageInfo() {
        // Tests mask 1. For example, bitField0_ = 5 (binary 101) reports index storage info and
        // lite index info as present, but main index info as absent.
        return (this.bitField0_ & 1) != 0;
    }

    @Override // app.index.SearchResultOrBuilder
    public IndexStatsProto getIndexStorageInfo() {
        // Reads the field into a local once, so the null test and the returned value refer to the
        // same reference.
        IndexStatsProto indexStatsProto = this.indexStorageInfo_;
        return indexStatsProto == null ? IndexStatsProto.getDefaultInstanceValue() : indexStatsProto;
    }

    public final void setIndexStorageInfo(IndexStatsProto value) {
        // getClass() throws NullPointerException on a null argument before any state changes,
        // leaving both the field and its bit untouched.
        value.getClass();
        this.indexStorageInfo_ = value;
        this.bitField0_ |= 1;
    }

    public final void mergeIndexStorageInfo(IndexStatsProto value) {
        value.getClass();
        IndexStatsProto indexStatsProto = this.indexStorageInfo_;
        // An unset field, or one holding the default instance by reference, is simply replaced by
        // the argument.
        if (indexStatsProto == null || indexStatsProto == IndexStatsProto.getDefaultInstanceValue()) {
            this.indexStorageInfo_ = value;
        } else {
            // Otherwise a builder seeded from the current value is handed the argument through qk
            // and built with buildPartial, and the result replaces the field.
            this.indexStorageInfo_ = IndexStatsProto.newBuilderFrom(this.indexStorageInfo_).qk(value).buildPartial();
        }
        // The bit is set on both paths, even when the argument is itself the default instance.
        this.bitField0_ |= 1;
    }

    public final void clearIndexStorageInfo() {
        this.indexStorageInfo_ = null;
        // -2 is ~1, so only mask 1 is cleared: 7 becomes 6 and the other two presence bits
        // survive.
        this.bitField0_ &= -2;
    }

    @Override // app.index.SearchResultOrBuilder
    public boolean hasMainIndexInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.index.SearchResultOrBuilder
    public String getMainIndexInfo() {
        return this.mainIndexInfo_;
    }

    @Override // app.index.SearchResultOrBuilder
    public ByteString getMainIndexInfoBytes() {
        // Builds a new UTF-8 ByteString on every call rather than caching one, so repeated calls
        // repeat the encoding.
        return ByteString.copyFromUtf8(this.mainIndexInfo_);
    }

    public final void setMainIndexInfo(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.mainIndexInfo_ = value;
    }

    public final void clearMainIndexInfo() {
        // -3 is ~2, clearing only the main-index bit (7 becomes 5), and the string is reset to the
        // default instance's value.
        this.bitField0_ &= -3;
        this.mainIndexInfo_ = getDefaultInstance().getMainIndexInfo();
    }

    public final void setMainIndexInfoBytes(ByteString value) {
        // A null argument throws from toStringUtf8 before the bit is touched; otherwise the
        // decoded string is stored and mask 2 is set.
        this.mainIndexInfo_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    @Override // app.index.SearchResultOrBuilder
    public boolean hasLiteIndexInfo() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // app.index.SearchResultOrBuilder
    public String getLiteIndexInfo() {
        return this.liteIndexInfo_;
    }

    @Override // app.index.SearchResultOrBuilder
    public ByteString getLiteIndexInfoBytes() {
        return ByteString.copyFromUtf8(this.liteIndexInfo_);
    }

    public final void setLiteIndexInfo(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.liteIndexInfo_ = value;
    }

    public final void clearLiteIndexInfo() {
        // -5 is ~4, clearing only the lite-index bit: 7 becomes 3.
        this.bitField0_ &= -5;
        this.liteIndexInfo_ = getDefaultInstance().getLiteIndexInfo();
    }

    public final void setLiteIndexInfoBytes(ByteString value) {
        // Decodes before setting mask 4, so a throwing call changes neither the string nor the
        // bit.
        this.liteIndexInfo_ = value.toStringUtf8();
        this.bitField0_ |= 4;
    }

    public static IndexMetadataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IndexMetadataProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE and the input to
        // a GeneratedMessageLite static and returns its result. Byte-based inputs declare
        // InvalidProtocolBufferException; stream inputs declare the wider IOException.
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }

    public static IndexMetadataProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IndexMetadataProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static IndexMetadataProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IndexMetadataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static IndexMetadataProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IndexMetadataProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public static IndexMetadataProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IndexMetadataProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static IndexMetadataProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IndexMetadataProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static IndexMetadataProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<IndexMetadataProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Hd();
    }

    public static Builder newBuilderFrom(IndexMetadataProto prototype) {
        // Hands the prototype to createBuilder on DEFAULT_INSTANCE and casts the result to this
        // class's Builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.android.icing.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IndexMetadataProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // These strings name the presence field and the three value fields, and must match
                // the Java field names declared above, so renaming a field means changing its
                // string too.
                Object[] objects = {"bitField0_", "indexStorageInfo_", "mainIndexInfo_", "liteIndexInfo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked volatile read skips the lock once the
                // parser exists, and the second read inside the lock stops two racing threads from
                // each installing a parser.
                Parser<IndexMetadataProto> parser = PARSER;
                if (parser == null) {
                    synchronized (IndexMetadataProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, and the set request stores nothing and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates the default instance and registers it with GeneratedMessageLite for this class;
        // being final, DEFAULT_INSTANCE is assigned only here.
        IndexMetadataProto indexMetadataProto = new IndexMetadataProto();
        DEFAULT_INSTANCE = indexMetadataProto;
        GeneratedMessageLite.registerDefaultInstance(IndexMetadataProto.class, indexMetadataProto);
    }
}
