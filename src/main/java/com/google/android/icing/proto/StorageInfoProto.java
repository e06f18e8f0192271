/*
 * Holds a snapshot of three optional submessages (index metadata, document info and schema with
 * checksum) as a protobuf-lite message with an attached Builder. Presence of each field is tracked
 * by one bit in bitField0_, while the field itself may be null; getters hide the null by returning
 * the submessage type's default instance. Builder methods edit the wrapped message through the
 * static pass-through helpers, which call the instance set, merge and clear methods. Parsing and
 * builder creation all start from the single DEFAULT_INSTANCE registered in the static
 * initializer, and dynamicMethod answers the runtime's requests for instances, parser and field
 * layout.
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

import orbuilder.StorageInfoProtoOrBuilder;

public final class StorageInfoProto extends GeneratedMessageLite<StorageInfoProto, StorageInfoProto.Builder> implements StorageInfoProtoOrBuilder {
    /**
     * Wire field numbers; the presence bits follow number order (index 1, document 2, schema 4)
     * rather than the order these constants are declared.
     */
    public static final int DOCUMENT_INFO_FIELD_NUMBER = 2;
    public static final int INDEX_INFO_FIELD_NUMBER = 1;
    public static final int SCHEMA_INFO_FIELD_NUMBER = 3;
    private static final StorageInfoProto DEFAULT_INSTANCE;
    private static volatile Parser<StorageInfoProto> PARSER;
    /**
     * Presence bits: 1 means indexInfo_ is set, 2 documentInfo_, 4 schemaInfo_. Each set and merge
     * sets its bit after storing the value, and each clear nulls the field and drops only its own
     * bit.
     */
    private int bitField0_;
    /**
     * Null until set or merged and again after clear; read it through getDocumentInfo, which
     * substitutes the default instance.
     */
    private StorageInfoProto2 documentInfo_;
    private IndexMetadataProto indexInfo_;
    private SchemaWithChecksumProto schemaInfo_;

    /**
     * Each mutating method calls lk() first and then hands this.instance to the outer class's
     * static helper; getters and has methods read this.instance directly without calling lk().
     */
    public static final class Builder extends GeneratedMessageLite.Builder<StorageInfoProto, StorageInfoProto.Builder> implements StorageInfoProtoOrBuilder {
        public Builder() {
            super(StorageInfoProto.defaultInstanceForBuilder());
        }

        public Builder mergeSchemaInfo(SchemaWithChecksumProto value) {
            lk();
            StorageInfoProto.mergeSchemaInfo(this.instance, value);
            return this;
        }

        /**
         * The passed builder is built at call time and that resulting message is what gets stored.
         */
        public Builder setDocumentInfo(StorageInfoProto2.Builder builderForValue) {
            lk();
            StorageInfoProto.setDocumentInfo(this.instance, builderForValue.build());
            return this;
        }

        public Builder setDocumentInfo(StorageInfoProto2 value) {
            lk();
            StorageInfoProto.setDocumentInfo(this.instance, value);
            return this;
        }

        public Builder setIndexInfo(IndexMetadataProto.Builder builderForValue) {
            lk();
            StorageInfoProto.setIndexInfo(this.instance, builderForValue.build());
            return this;
        }

        public Builder setIndexInfo(IndexMetadataProto value) {
            lk();
            StorageInfoProto.setIndexInfo(this.instance, value);
            return this;
        }

        public Builder setSchemaInfo(SchemaWithChecksumProto.Builder builderForValue) {
            lk();
            StorageInfoProto.setSchemaInfo(this.instance, builderForValue.build());
            return this;
        }

        public Builder setSchemaInfo(SchemaWithChecksumProto value) {
            lk();
            StorageInfoProto.setSchemaInfo(this.instance, value);
            return this;
        }

        /**
         * Presence comes from the wrapped message's bit, so this stays true after set or merge
         * until clearDocumentInfo runs.
         */
        @Override
        public boolean hasDocumentInfo() {
            return this.instance.hasDocumentInfo();
        }

        @Override
        public boolean hasIndexInfo() {
            return this.instance.hasIndexInfo();
        }

        @Override
        public boolean hasSchemaInfo() {
            return this.instance.hasSchemaInfo();
        }

        public Builder clearDocumentInfo() {
            lk();
            StorageInfoProto.clearDocumentInfo(this.instance);
            return this;
        }

        public Builder clearIndexInfo() {
            lk();
            StorageInfoProto.clearIndexInfo(this.instance);
            return this;
        }

        public Builder clearSchemaInfo() {
            lk();
            StorageInfoProto.clearSchemaInfo(this.instance);
            return this;
        }

        @Override
        public IndexMetadataProto getIndexInfo() {
            return this.instance.getIndexInfo();
        }

        /**
         * Combining with an existing value, or replacing a missing or default one, follows the
         * outer mergeDocumentInfo rules.
         */
        public Builder mergeDocumentInfo(StorageInfoProto2 value) {
            lk();
            StorageInfoProto.mergeDocumentInfo(this.instance, value);
            return this;
        }

        public Builder mergeIndexInfo(IndexMetadataProto value) {
            lk();
            StorageInfoProto.mergeIndexInfo(this.instance, value);
            return this;
        }

        @Override
        public StorageInfoProto2 getDocumentInfo() {
            return this.instance.getDocumentInfo();
        }

        @Override
        public SchemaWithChecksumProto getSchemaInfo() {
            return this.instance.getSchemaInfo();
        }
    }

    static {
        // The default instance is created with every field null and every bit clear, and is
        // registered so the runtime can find the prototype for this class.
        StorageInfoProto storageInfoProto = new StorageInfoProto();
        DEFAULT_INSTANCE = storageInfoProto;
        GeneratedMessageLite.registerDefaultInstance(StorageInfoProto.class, storageInfoProto);
    }

    /**
     * The static helpers are plain pass-throughs to the instance methods; the Builder reaches the
     * message's mutators only through them.
     */
    public static void setIndexInfo(StorageInfoProto message, IndexMetadataProto value) {
        message.setIndexInfo(value);
    }

    public static void mergeIndexInfo(StorageInfoProto message, IndexMetadataProto value) {
        message.mergeIndexInfo(value);
    }

    public static void clearIndexInfo(StorageInfoProto message) {
        message.clearIndexInfo();
    }

    public static void setDocumentInfo(StorageInfoProto message, StorageInfoProto2 value) {
        message.setDocumentInfo(value);
    }

    public static void mergeDocumentInfo(StorageInfoProto message, StorageInfoProto2 value) {
        message.mergeDocumentInfo(value);
    }

    public static void clearDocumentInfo(StorageInfoProto message) {
        message.clearDocumentInfo();
    }

    public static void setSchemaInfo(StorageInfoProto message, SchemaWithChecksumProto value) {
        message.setSchemaInfo(value);
    }

    public static void mergeSchemaInfo(StorageInfoProto message, SchemaWithChecksumProto value) {
        message.mergeSchemaInfo(value);
    }

    public static void clearSchemaInfo(StorageInfoProto message) {
        message.clearSchemaInfo();
    }

    public static StorageInfoProto defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static StorageInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both factories start from DEFAULT_INSTANCE; the overload with a prototype seeds the new
     * builder with that message's contents via createBuilder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.Hd();
    }

    public static Builder newBuilder(StorageInfoProto prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload passes DEFAULT_INSTANCE together with the
     * input (and the registry where given) to a GeneratedMessageLite static helper.
     */
    public static StorageInfoProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, input);
    }

    public final void setIndexInfo(IndexMetadataProto value) {
        // getClass() on a null value throws NullPointerException before the field or bit changes,
        // so a set bit is never paired with a null field by this path.
        value.getClass();
        this.indexInfo_ = value;
        this.bitField0_ |= 1;
    }

    /**
     * With no current value, or with one identical to the default instance, the argument is stored
     * as is; otherwise the current value is copied into a builder, the argument is merged over it
     * and the partial build is stored. Either way bit 1 ends up set.
     */
    public final void mergeIndexInfo(IndexMetadataProto value) {
        value.getClass();
        IndexMetadataProto indexMetadataProto = this.indexInfo_;
        // The comparison is by identity, so a distinct but empty IndexMetadataProto takes the
        // builder-merge branch rather than being replaced.
        if (indexMetadataProto != null && indexMetadataProto != IndexMetadataProto.defaultInstance()) {
            this.indexInfo_ = IndexMetadataProto.newBuilderFrom(this.indexInfo_).mergeFrom(value).buildPartial();
        } else {
            this.indexInfo_ = value;
        }
        this.bitField0_ |= 1;
    }

    public final void clearIndexInfo() {
        this.indexInfo_ = null;
        // -2 is every bit except 1; with all three fields present, 7 & -2 = 6, leaving document
        // and schema marked present.
        this.bitField0_ &= -2;
    }

    public final void setDocumentInfo(StorageInfoProto2 value) {
        value.getClass();
        this.documentInfo_ = value;
        this.bitField0_ |= 2;
    }

    public final void mergeDocumentInfo(StorageInfoProto2 value) {
        value.getClass();
        StorageInfoProto2 storageInfoProto2 = this.documentInfo_;
        // Same two-way choice as mergeIndexInfo, checked against StorageInfoProto2's default
        // instance and ending with bit 2 set.
        if (storageInfoProto2 != null && storageInfoProto2 != StorageInfoProto2.getDefaultInstance()) {
            this.documentInfo_ = StorageInfoProto2.newBuilderFrom(this.documentInfo_).mergeFrom(value).buildPartial();
        } else {
            this.documentInfo_ = value;
        }
        this.bitField0_ |= 2;
    }

    public final void clearDocumentInfo() {
        this.documentInfo_ = null;
        // -3 clears only bit 2; with all fields present, 7 & -3 = 5, so index and schema stay
        // present.
        this.bitField0_ &= -3;
    }

    public final void setSchemaInfo(SchemaWithChecksumProto value) {
        value.getClass();
        this.schemaInfo_ = value;
        this.bitField0_ |= 4;
    }

    public final void mergeSchemaInfo(SchemaWithChecksumProto value) {
        value.getClass();
        SchemaWithChecksumProto schemaWithChecksumProto = this.schemaInfo_;
        // Same two-way choice as mergeIndexInfo, with getDefaultValue() as the default to compare
        // against and bit 4 set at the end.
        if (schemaWithChecksumProto != null && schemaWithChecksumProto != SchemaWithChecksumProto.getDefaultValue()) {
            this.schemaInfo_ = SchemaWithChecksumProto.newBuilderFrom(this.schemaInfo_).mergeFrom(value).buildPartial();
        } else {
            this.schemaInfo_ = value;
        }
        this.bitField0_ |= 4;
    }

    public final void clearSchemaInfo() {
        this.schemaInfo_ = null;
        // -5 clears only bit 4; 7 & -5 = 3 leaves index and document present.
        this.bitField0_ &= -5;
    }

    public static StorageInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.vk(DEFAULT_INSTANCE, data);
    }

    public static StorageInfoProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.wk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StorageInfoProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The field names are given as strings and must match the declared field names, so
                // renaming a field requires updating this array.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "indexInfo_", "documentInfo_", "schemaInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: PARSER is volatile, the unsynchronized read skips the
                // lock once it is set, and the second read under the lock keeps two threads from
                // each installing their own parser.
                Parser<StorageInfoProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StorageInfoProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The memoized initialization state is fixed at 1, and the matching SET request is
                // accepted and ignored by returning null.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any request not listed above fails with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static StorageInfoProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StorageInfoProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.nk(DEFAULT_INSTANCE, data);
    }

    public static StorageInfoProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.ok(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StorageInfoProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.pk(DEFAULT_INSTANCE, input);
    }

    public static StorageInfoProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.qk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StorageInfoProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, input);
    }

    public static StorageInfoProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StorageInfoProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.tk(DEFAULT_INSTANCE, data);
    }

    public static StorageInfoProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.uk(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * getParserForType on the default instance is served by the GET_PARSER branch of
     * dynamicMethod, so all callers share the one lazily created parser.
     */
    public static Parser<StorageInfoProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public boolean hasIndexInfo() {
        // Presence comes from the bit alone, since getIndexInfo never returns null and cannot show
        // whether the field was set.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasDocumentInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasSchemaInfo() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public IndexMetadataProto getIndexInfo() {
        IndexMetadataProto indexMetadataProto = this.indexInfo_;
        // A null field reads as the default instance; for example, after clearIndexInfo this
        // returns the default while hasIndexInfo returns false.
        return indexMetadataProto == null ? IndexMetadataProto.defaultInstance() : indexMetadataProto;
    }

    @Override
    public StorageInfoProto2 getDocumentInfo() {
        StorageInfoProto2 storageInfoProto2 = this.documentInfo_;
        return storageInfoProto2 == null ? StorageInfoProto2.getDefaultInstance() : storageInfoProto2;
    }

    @Override
    public SchemaWithChecksumProto getSchemaInfo() {
        SchemaWithChecksumProto schemaWithChecksumProto = this.schemaInfo_;
        // Unlike the other two getters, the fallback for this field comes from
        // SchemaWithChecksumProto.getDefaultValue().
        return schemaWithChecksumProto == null ? SchemaWithChecksumProto.getDefaultValue() : schemaWithChecksumProto;
    }
}
