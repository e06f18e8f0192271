/*
 * Holds the outcome of a delete operation as a protobuf-lite message: a status, optional
 * delete-by-query statistics and a repeated list of DeletedDocument entries, each with a
 * namespace, a schema and a list of URI strings. Callers build instances through
 * DeleteResultProtoBuilder or DeletedDocumentBuilder, whose mutators call copyOnWrite and then
 * route through static ...Of helpers into the message's own mutators. Reads go through the
 * ResultsWithStatusOrBuilder or DeletedDocumentOrBuilder getters. Presence of singular fields is
 * tracked in each class's bitField0_, while repeated fields start as a shared immutable empty list
 * and are copied into a mutable one on the first write. Parsing and serialization are delegated to
 * GeneratedMessageLite, which gets the field layout, parser and default instance through
 * dynamicMethod.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.AbstractMessageLite;
import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.CodedInputStream;
import com.google.android.icing.protobuf.ExtensionRegistryLite;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.Internal;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Exposed through ResultsWithStatusOrBuilder: getResults* reads deletedDocuments_, getStats reads
 * deleteByQueryStats_ and getStatus reads status_, so code using the shared interface sees the
 * deleted-document list as its result list.
 */
public final class DeleteResultProto extends GeneratedMessageLite<DeleteResultProto, DeleteResultProto.DeleteResultProtoBuilder> implements ResultsWithStatusOrBuilder {
    /**
     * Shared empty message assigned in the static initializer further down; parse methods,
     * newBuilder and the getters of unset fields all start from it, so it must never be mutated.
     */
    private static final DeleteResultProto DEFAULT_INSTANCE;
    /**
     * Wire field numbers: status is 1, delete-by-query stats is 3 and deleted documents is 4.
     * These tags are written into serialized data, so changing one breaks compatibility with
     * messages already encoded.
     */
    public static final int DELETED_DOCUMENTS_FIELD_NUMBER = 4;
    public static final int DELETE_BY_QUERY_STATS_FIELD_NUMBER = 3;
    /**
     * Created lazily by the GET_PARSER branch of dynamicMethod. It is volatile so the
     * double-checked locking there publishes a fully built parser to other threads.
     */
    private static volatile Parser<DeleteResultProto> PARSER;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Presence bits for the singular message fields: value 1 marks status_ as set and value 2
     * marks deleteByQueryStats_. The repeated list needs no bit because its size already tells
     * whether it has entries.
     */
    private int bitField0_;
    /**
     * Null until set or merged; getStats substitutes the DeleteByQueryStats default instance for
     * null, so readers never receive null.
     */
    private DeleteByQueryStats deleteByQueryStats_;
    /**
     * Starts as the shared immutable empty list; ensureDeletedDocumentsIsMutable swaps in a
     * modifiable copy before the first change.
     */
    private Internal.ProtobufList<DeletedDocument> deletedDocuments_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Null until set or merged; getStatus returns the StatusProto default instance in that case.
     */
    private StatusProto status_;

    /**
     * Nested list element holding a namespace string, a schema string and a repeated list of URI
     * strings. The two strings carry presence bits and the URIs do not.
     */
    public static final class DeletedDocument extends GeneratedMessageLite<DeletedDocument, DeletedDocument.DeletedDocumentBuilder> implements DeletedDocumentOrBuilder {
        public static final int NAMESPACE_FIELD_NUMBER = 1;
        /**
         * Created eagerly and registered in the static block below, so it exists before any
         * builder or parser asks for it.
         */
        private static final DeletedDocument DEFAULT_INSTANCE = new DeletedDocument();
        private static volatile Parser<DeletedDocument> PARSER = null;
        public static final int SCHEMA_FIELD_NUMBER = 2;
        public static final int URIS_FIELD_NUMBER = 3;
        /**
         * Value 1 marks namespace_ as set and value 2 marks schema_. A field can hold its initial
         * value and still be present, because presence comes from the bit and not from the
         * content.
         */
        private int bitField0_;
        private String namespace_ = "";
        private String schema_ = "";
        /**
         * Shared immutable empty list until ensureUrisIsMutable replaces it with a modifiable
         * copy.
         */
        private Internal.ProtobufList<String> uris_ = GeneratedMessageLite.emptyProtobufList();

        static {
            // Registers the default with the runtime so GeneratedMessageLite can look it up by
            // class.
            GeneratedMessageLite.registerDefaultInstance(DeletedDocument.class, DEFAULT_INSTANCE);
        }

        /**
         * Mutable front end for DeletedDocument. Each mutator first calls copyOnWrite, which gives
         * the builder its own copy of the wrapped instance when that instance may be shared with a
         * message already built. It then delegates to a static ...Of helper. Getters read the
         * current instance directly.
         */
        public static final class DeletedDocumentBuilder extends GeneratedMessageLite.Builder<DeletedDocument, DeletedDocumentBuilder> implements DeletedDocumentOrBuilder {
            public DeletedDocumentBuilder addAllUris(Iterable<String> iterable) {
                copyOnWrite();
                // Appends the URIs in iteration order after any existing ones.
                DeletedDocument.addAllUrisOf(instance, iterable);
                return this;
            }

            public DeletedDocumentBuilder addUris(String str) {
                copyOnWrite();
                DeletedDocument.addUrisOf(instance, str);
                return this;
            }

            /**
             * Takes raw bytes and stores them decoded as a UTF-8 string.
             */
            public DeletedDocumentBuilder addUrisBytes(ByteString byteString) {
                copyOnWrite();
                DeletedDocument.addUrisBytesOf(instance, byteString);
                return this;
            }

            public DeletedDocumentBuilder clearNamespace() {
                copyOnWrite();
                DeletedDocument.clearNamespaceOf(instance);
                return this;
            }

            public DeletedDocumentBuilder clearSchema() {
                copyOnWrite();
                DeletedDocument.clearSchemaOf(instance);
                return this;
            }

            public DeletedDocumentBuilder clearUris() {
                copyOnWrite();
                DeletedDocument.clearUrisOf(instance);
                return this;
            }

            @Override
            public String getNamespace() {
                return instance.getNamespace();
            }

            @Override
            public ByteString getNamespaceBytes() {
                return instance.getNamespaceBytes();
            }

            @Override
            public String getSchema() {
                return instance.getSchema();
            }

            @Override
            public ByteString getSchemaBytes() {
                return instance.getSchemaBytes();
            }

            @Override
            public String getUris(int i) {
                return instance.getUris(i);
            }

            @Override
            public ByteString getUrisBytes(int i) {
                return instance.getUrisBytes(i);
            }

            @Override
            public int getUrisCount() {
                return instance.getUrisCount();
            }

            @Override
            public List<String> getUrisList() {
                // Read-only view, so callers can't edit the builder's list directly and skip
                // copyOnWrite.
                return Collections.unmodifiableList(((DeletedDocument) instance).getUrisList());
            }

            @Override
            public boolean hasNamespace() {
                return instance.hasNamespace();
            }

            @Override
            public boolean hasSchema() {
                return instance.hasSchema();
            }

            public DeletedDocumentBuilder setNamespace(String str) {
                copyOnWrite();
                DeletedDocument.setNamespaceOf(instance, str);
                return this;
            }

            public DeletedDocumentBuilder setNamespaceBytes(ByteString byteString) {
                copyOnWrite();
                DeletedDocument.setNamespaceBytesOf(instance, byteString);
                return this;
            }

            public DeletedDocumentBuilder setSchema(String str) {
                copyOnWrite();
                DeletedDocument.setSchemaOf(instance, str);
                return this;
            }

            public DeletedDocumentBuilder setSchemaBytes(ByteString byteString) {
                copyOnWrite();
                DeletedDocument.setSchemaBytesOf(instance, byteString);
                return this;
            }

            public DeletedDocumentBuilder setUris(int i, String str) {
                copyOnWrite();
                DeletedDocument.setUrisOf(instance, i, str);
                return this;
            }

            public DeletedDocumentBuilder() {
                // Starts from the shared default; the first mutator copies it before writing.
                super(DeletedDocument.getDefaultInstance());
            }
        }

        // Static accessors through which the builder mutates the wrapped message.
        public static void setNamespaceOf(DeletedDocument deletedDocument, String str) {
            deletedDocument.setNamespace(str);
        }

        public static void clearUrisOf(DeletedDocument deletedDocument) {
            deletedDocument.clearUris();
        }

        public static void addUrisBytesOf(DeletedDocument deletedDocument, ByteString byteString) {
            deletedDocument.addUrisBytes(byteString);
        }

        public static void clearNamespaceOf(DeletedDocument deletedDocument) {
            deletedDocument.clearNamespace();
        }

        public static void setNamespaceBytesOf(DeletedDocument deletedDocument, ByteString byteString) {
            deletedDocument.setNamespaceBytes(byteString);
        }

        public static void setSchemaOf(DeletedDocument deletedDocument, String str) {
            deletedDocument.setSchema(str);
        }

        public static void clearSchemaOf(DeletedDocument deletedDocument) {
            deletedDocument.clearSchema();
        }

        public static void setSchemaBytesOf(DeletedDocument deletedDocument, ByteString byteString) {
            deletedDocument.setSchemaBytes(byteString);
        }

        public static void setUrisOf(DeletedDocument deletedDocument, int i, String str) {
            deletedDocument.setUris(i, str);
        }

        public static void addUrisOf(DeletedDocument deletedDocument, String str) {
            deletedDocument.addUris(str);
        }

        public static void addAllUrisOf(DeletedDocument deletedDocument, Iterable iterable) {
            deletedDocument.addAllUris(iterable);
        }

        /**
         * getDefaultInstanceValue returns this same object; clearNamespace and clearSchema read
         * their reset values from it.
         */
        public static DeletedDocument getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DeletedDocument getDefaultInstanceValue() {
            return DEFAULT_INSTANCE;
        }

        /**
         * createBuilder dispatches to the NEW_BUILDER branch of dynamicMethod; the overload below
         * also merges the given message into the new builder's copy.
         */
        public static DeletedDocumentBuilder newBuilder() {
            return (DeletedDocumentBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DeletedDocumentBuilder newBuilder(DeletedDocument deletedDocument) {
            return (DeletedDocumentBuilder) DEFAULT_INSTANCE.createBuilder(deletedDocument);
        }

        /**
         * Delimited variants read a varint length prefix and then exactly that many bytes, so
         * several messages can be read back to back from one stream.
         */
        public static DeletedDocument parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeletedDocument parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Each parseFrom overload hands the default instance to GeneratedMessageLite as the
         * prototype and throws on malformed input. The overloads taking an ExtensionRegistryLite
         * only add the registry.
         */
        public static DeletedDocument parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static DeletedDocument parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static DeletedDocument parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeletedDocument parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeletedDocument parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeletedDocument parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static DeletedDocument parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static DeletedDocument parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static DeletedDocument parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static DeletedDocument parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        /**
         * Returns the same cached parser that the GET_PARSER branch creates.
         */
        public static Parser<DeletedDocument> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public final void setNamespaceBytes(ByteString byteString) {
            // Decodes the bytes as UTF-8 and sets presence bit 1. A null argument throws
            // NullPointerException at toStringUtf8, before the bit is set.
            this.namespace_ = byteString.toStringUtf8();
            this.bitField0_ |= 1;
        }

        public final void setSchemaBytes(ByteString byteString) {
            // Same as setNamespaceBytes, but for schema_ and presence bit 2.
            this.schema_ = byteString.toStringUtf8();
            this.bitField0_ |= 2;
        }

        /**
         * Makes the list mutable first, so a shared empty list is never written, and then appends
         * the elements in order through AbstractMessageLite.addAll.
         */
        public final void addAllUris(Iterable<String> iterable) {
            ensureUrisIsMutable();
            AbstractMessageLite.addAll(iterable, this.uris_);
        }

        public final void addUris(String str) {
            // getClass() serves as the null check: a null str throws NullPointerException before
            // the list is touched.
            str.getClass();
            ensureUrisIsMutable();
            this.uris_.add(str);
        }

        public final void addUrisBytes(ByteString byteString) {
            ensureUrisIsMutable();
            // Decodes the bytes as UTF-8 before appending; a null ByteString throws
            // NullPointerException and nothing is appended.
            this.uris_.add(byteString.toStringUtf8());
        }

        public final void clearNamespace() {
            // -2 is ~1 in two's complement, so only the namespace bit is cleared: a bitField0_ of
            // 3 becomes 2, and schema stays present.
            this.bitField0_ &= -2;
            // Restores the default instance's value, which is the field's initial value, so the
            // old string is not kept.
            this.namespace_ = getDefaultInstanceValue().getNamespace();
        }

        public final void clearSchema() {
            // -3 is ~2: a bitField0_ of 3 becomes 1, clearing only schema's bit.
            this.bitField0_ &= -3;
            this.schema_ = getDefaultInstanceValue().getSchema();
        }

        public final void clearUris() {
            // Replaces the list instead of emptying it, so a list shared with another message
            // stays intact. The next add goes through ensureUrisIsMutable and gets a fresh
            // modifiable copy.
            this.uris_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Copy on first write: a list whose isModifiable() is false is replaced by mutableCopy.
         * Every URI mutator calls this before touching uris_.
         */
        public final void ensureUrisIsMutable() {
            Internal.ProtobufList<String> uris = this.uris_;
            if (!uris.isModifiable()) {
                this.uris_ = GeneratedMessageLite.mutableCopy(uris);
            }
        }

        @Override
        public String getNamespace() {
            return this.namespace_;
        }

        @Override
        public ByteString getNamespaceBytes() {
            // Encodes a new ByteString on each call; callers that read it repeatedly may want to
            // keep the result.
            return ByteString.copyFromUtf8(this.namespace_);
        }

        @Override
        public String getSchema() {
            return this.schema_;
        }

        @Override
        public ByteString getSchemaBytes() {
            return ByteString.copyFromUtf8(this.schema_);
        }

        @Override
        public String getUris(int i) {
            // Throws IndexOutOfBoundsException for i outside 0 to getUrisCount() - 1.
            return this.uris_.get(i);
        }

        @Override
        public ByteString getUrisBytes(int i) {
            return ByteString.copyFromUtf8(this.uris_.get(i));
        }

        @Override
        public int getUrisCount() {
            return this.uris_.size();
        }

        @Override
        public List<String> getUrisList() {
            // Returns the internal list itself, not a copy; the builder wraps it read-only before
            // exposing it.
            return this.uris_;
        }

        @Override
        public boolean hasNamespace() {
            // Tests bit 1. A namespace explicitly set to its initial value still counts as
            // present, and clearNamespace makes it absent again.
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasSchema() {
            return (this.bitField0_ & 2) != 0;
        }

        public final void setNamespace(String str) {
            // The null check comes first, so a failed call neither sets the presence bit nor
            // replaces the value.
            str.getClass();
            this.bitField0_ |= 1;
            this.namespace_ = str;
        }

        public final void setSchema(String str) {
            str.getClass();
            this.bitField0_ |= 2;
            this.schema_ = str;
        }

        public final void setUris(int i, String str) {
            str.getClass();
            ensureUrisIsMutable();
            // Replaces an existing slot; i must be below getUrisCount(), so this cannot append.
            this.uris_.set(i, str);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeletedDocument();
                case NEW_BUILDER:
                    return new DeletedDocumentBuilder();
                case BUILD_MESSAGE_INFO:
                    // Names must match the declared fields exactly, because the runtime binds them
                    // by name to drive parsing, serialization and merging. Renaming a field
                    // without updating this array breaks those operations.
                    Object[] objArr = new Object[]{"bitField0_", "namespace_", "schema_", "uris_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read handles the common case, and the
                    // second read under the class lock keeps two threads from each creating a
                    // parser.
                    Parser<DeletedDocument> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeletedDocument.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always answers 1, meaning initialized, so building or parsing never fails an
                    // initialization check for this type.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    // Nothing is stored, because the answer above is fixed.
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Read-only view implemented by both DeletedDocument and its builder, so code that only reads
     * can accept either.
     */
    public interface DeletedDocumentOrBuilder extends MessageLiteOrBuilder {
        String getNamespace();

        ByteString getNamespaceBytes();

        String getSchema();

        ByteString getSchemaBytes();

        String getUris(int i);

        ByteString getUrisBytes(int i);

        int getUrisCount();

        List<String> getUrisList();

        boolean hasNamespace();

        boolean hasSchema();
    }

    /**
     * Mutable front end for DeleteResultProto. Mutators are named after deleted documents and
     * delete-by-query stats, while the getters inherited from ResultsWithStatusOrBuilder read the
     * same fields as getResults* and getStats.
     */
    public static final class DeleteResultProtoBuilder extends GeneratedMessageLite.Builder<DeleteResultProto, DeleteResultProtoBuilder> implements ResultsWithStatusOrBuilder {
        public DeleteResultProtoBuilder addAllDeletedDocuments(Iterable<? extends DeletedDocument> iterable) {
            copyOnWrite();
            DeleteResultProto.addAllDeletedDocumentsOf(instance, iterable);
            return this;
        }

        public DeleteResultProtoBuilder addDeletedDocument(int i, DeletedDocument deletedDocument) {
            copyOnWrite();
            // Inserts at position i and shifts later entries right; i may equal the current count,
            // which appends.
            DeleteResultProto.addDeletedDocumentAtOf(instance, i, deletedDocument);
            return this;
        }

        public DeleteResultProtoBuilder clearDeleteByQueryStats() {
            copyOnWrite();
            DeleteResultProto.clearDeleteByQueryStatsOf(instance);
            return this;
        }

        public DeleteResultProtoBuilder clearDeletedDocuments() {
            copyOnWrite();
            DeleteResultProto.clearDeletedDocumentsOf(instance);
            return this;
        }

        public DeleteResultProtoBuilder clearStatus() {
            copyOnWrite();
            DeleteResultProto.clearStatusOf(instance);
            return this;
        }

        @Override
        public DeleteByQueryStats getStats() {
            // Returns the default instance instead of null when unset; hasStats tells the two
            // cases apart.
            return instance.getStats();
        }

        @Override
        public DeletedDocument getResults(int i) {
            return instance.getResults(i);
        }

        @Override
        public int getResultsCount() {
            return instance.getResultsCount();
        }

        @Override
        public StatusProto getStatus() {
            return instance.getStatus();
        }

        @Override
        public boolean hasStats() {
            return instance.hasStats();
        }

        @Override
        public boolean hasStatus() {
            return instance.hasStatus();
        }

        public DeleteResultProtoBuilder mergeDeleteByQueryStats(DeleteByQueryStats deleteByQueryStats) {
            copyOnWrite();
            // Merges into any stats already present instead of replacing them; see
            // mergeDeleteByQueryStats for the two cases.
            DeleteResultProto.mergeDeleteByQueryStatsOf(instance, deleteByQueryStats);
            return this;
        }

        public DeleteResultProtoBuilder mergeStatus(StatusProto statusProto) {
            copyOnWrite();
            DeleteResultProto.mergeStatusOf(instance, statusProto);
            return this;
        }

        public DeleteResultProtoBuilder removeDeletedDocument(int i) {
            copyOnWrite();
            // Removes index i and shifts later entries left; an out-of-range i throws
            // IndexOutOfBoundsException.
            DeleteResultProto.removeDeletedDocumentOf(instance, i);
            return this;
        }

        public DeleteResultProtoBuilder setDeleteByQueryStats(DeleteByQueryStats.DeleteByQueryStatsBuilder builder) {
            copyOnWrite();
            // Builds the sub-builder at call time, so later edits to that builder do not reach
            // this message.
            DeleteResultProto.setDeleteByQueryStatsOf(instance, builder.build());
            return this;
        }

        public DeleteResultProtoBuilder setStatus(StatusProto statusProto) {
            copyOnWrite();
            DeleteResultProto.setStatusOf(instance, statusProto);
            return this;
        }

        @Override
        public List<DeletedDocument> getResultsList() {
            // Read-only view, so edits can't skip copyOnWrite.
            return Collections.unmodifiableList(((DeleteResultProto) instance).getResultsList());
        }

        public DeleteResultProtoBuilder() {
            // Starts from the shared default; the first mutator copies it before writing.
            super(DeleteResultProto.getDefaultInstance());
        }

        public DeleteResultProtoBuilder addDeletedDocument(int i, DeletedDocument.DeletedDocumentBuilder deletedDocumentBuilder) {
            copyOnWrite();
            // The builder is built once here; the element stored is that snapshot.
            DeleteResultProto.addDeletedDocumentAtOf(instance, i, deletedDocumentBuilder.build());
            return this;
        }

        public DeleteResultProtoBuilder addDeletedDocument(DeletedDocument deletedDocument) {
            copyOnWrite();
            DeleteResultProto.addDeletedDocumentOf(instance, deletedDocument);
            return this;
        }

        public DeleteResultProtoBuilder setDeleteByQueryStats(DeleteByQueryStats deleteByQueryStats) {
            copyOnWrite();
            DeleteResultProto.setDeleteByQueryStatsOf(instance, deleteByQueryStats);
            return this;
        }

        public DeleteResultProtoBuilder setDeletedDocument(int i, DeletedDocument deletedDocument) {
            copyOnWrite();
            DeleteResultProto.setDeletedDocumentOf(instance, i, deletedDocument);
            return this;
        }

        public DeleteResultProtoBuilder setStatus(StatusProto.StatusProtoBuilder builder) {
            copyOnWrite();
            DeleteResultProto.setStatusOf(instance, builder.build());
            return this;
        }

        public DeleteResultProtoBuilder addDeletedDocument(DeletedDocument.DeletedDocumentBuilder deletedDocumentBuilder) {
            copyOnWrite();
            DeleteResultProto.addDeletedDocumentOf(instance, deletedDocumentBuilder.build());
            return this;
        }

        public DeleteResultProtoBuilder setDeletedDocument(int i, DeletedDocument.DeletedDocumentBuilder deletedDocumentBuilder) {
            copyOnWrite();
            DeleteResultProto.setDeletedDocumentOf(instance, i, deletedDocumentBuilder.build());
            return this;
        }
    }

    // Static accessors through which the builder mutates the wrapped message.
    public static void addAllDeletedDocumentsOf(DeleteResultProto deleteResultProto, Iterable iterable) {
        deleteResultProto.addAllDeletedDocuments(iterable);
    }

    public static void addDeletedDocumentAtOf(DeleteResultProto deleteResultProto, int i, DeletedDocument deletedDocument) {
        deleteResultProto.addDeletedDocumentAt(i, deletedDocument);
    }

    public static void addDeletedDocumentOf(DeleteResultProto deleteResultProto, DeletedDocument deletedDocument) {
        deleteResultProto.addDeletedDocument(deletedDocument);
    }

    public static void clearDeleteByQueryStatsOf(DeleteResultProto deleteResultProto) {
        deleteResultProto.clearDeleteByQueryStats();
    }

    public static void clearDeletedDocumentsOf(DeleteResultProto deleteResultProto) {
        deleteResultProto.clearDeletedDocuments();
    }

    public static void clearStatusOf(DeleteResultProto deleteResultProto) {
        deleteResultProto.clearStatus();
    }

    public static DeleteResultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeDeleteByQueryStatsOf(DeleteResultProto deleteResultProto, DeleteByQueryStats deleteByQueryStats) {
        deleteResultProto.mergeDeleteByQueryStats(deleteByQueryStats);
    }

    public static void mergeStatusOf(DeleteResultProto deleteResultProto, StatusProto statusProto) {
        deleteResultProto.mergeStatus(statusProto);
    }

    public static void removeDeletedDocumentOf(DeleteResultProto deleteResultProto, int i) {
        deleteResultProto.removeDeletedDocument(i);
    }

    public static void setDeleteByQueryStatsOf(DeleteResultProto deleteResultProto, DeleteByQueryStats deleteByQueryStats) {
        deleteResultProto.setDeleteByQueryStats(deleteByQueryStats);
    }

    public static void setDeletedDocumentOf(DeleteResultProto deleteResultProto, int i, DeletedDocument deletedDocument) {
        deleteResultProto.setDeletedDocument(i, deletedDocument);
    }

    public static void setStatusOf(DeleteResultProto deleteResultProto, StatusProto statusProto) {
        deleteResultProto.setStatus(statusProto);
    }

    static {
        // Creates and registers the default before any static method can run, because every parse
        // and newBuilder call reads DEFAULT_INSTANCE.
        DeleteResultProto deleteResultProto = new DeleteResultProto();
        DEFAULT_INSTANCE = deleteResultProto;
        GeneratedMessageLite.registerDefaultInstance(DeleteResultProto.class, deleteResultProto);
    }

    public final void addAllDeletedDocuments(Iterable<? extends DeletedDocument> iterable) {
        ensureDeletedDocumentsIsMutable();
        // Copies the list first if it is shared, then appends the elements in order.
        AbstractMessageLite.addAll(iterable, this.deletedDocuments_);
    }

    public final void addDeletedDocument(DeletedDocument deletedDocument) {
        // The null check runs before ensureDeletedDocumentsIsMutable, so a null argument leaves
        // the list untouched.
        deletedDocument.getClass();
        ensureDeletedDocumentsIsMutable();
        this.deletedDocuments_.add(deletedDocument);
    }

    public final void addDeletedDocumentAt(int i, DeletedDocument deletedDocument) {
        deletedDocument.getClass();
        ensureDeletedDocumentsIsMutable();
        // Inserts at i and shifts later entries right; i may equal the size.
        this.deletedDocuments_.add(i, deletedDocument);
    }

    public final void clearDeleteByQueryStats() {
        // Dropping the reference and clearing bit 2 together makes hasStats false and makes
        // getStats fall back to the default: a bitField0_ of 3 becomes 1.
        this.deleteByQueryStats_ = null;
        this.bitField0_ &= -3;
    }

    public final void clearDeletedDocuments() {
        // Replaces the list instead of emptying it, so a list shared with another message is not
        // affected.
        this.deletedDocuments_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearStatus() {
        // Same pattern for status: a bitField0_ of 3 becomes 2, leaving stats present.
        this.status_ = null;
        this.bitField0_ &= -2;
    }

    public final void ensureDeletedDocumentsIsMutable() {
        // Every deleted-document mutator calls this first, so a shared or unmodifiable list is
        // copied before any write.
        Internal.ProtobufList<DeletedDocument> deletedDocuments = this.deletedDocuments_;
        if (!deletedDocuments.isModifiable()) {
            this.deletedDocuments_ = GeneratedMessageLite.mutableCopy(deletedDocuments);
        }
    }

    public static DeleteResultProto getDefaultInstanceValue() {
        return DEFAULT_INSTANCE;
    }

    public final void mergeDeleteByQueryStats(DeleteByQueryStats deleteByQueryStats) {
        // A null argument throws here before any field changes.
        deleteByQueryStats.getClass();
        DeleteByQueryStats deleteByQueryStats2 = this.deleteByQueryStats_;
        // When nothing is set, or only the shared default is held, the argument is stored by
        // reference, since merging into an empty message would only reproduce the argument.
        if (deleteByQueryStats2 == null || deleteByQueryStats2 == DeleteByQueryStats.getDefaultInstanceValue()) {
            this.deleteByQueryStats_ = deleteByQueryStats;
        } else {
            // Otherwise a builder seeded with the current stats merges the argument field by field
            // under protobuf merge rules (scalars that are set overwrite, repeated fields append).
            // buildPartial skips the initialization check.
            this.deleteByQueryStats_ = DeleteByQueryStats.newBuilder(this.deleteByQueryStats_).mergeFrom(deleteByQueryStats).buildPartial();
        }
        // The bit is set in both branches, so merging even a default-valued stats message marks
        // stats present.
        this.bitField0_ |= 2;
    }

    /**
     * Private, like setStatus and clearStatus, so outside code changes status only through the
     * builder's mergeStatus, setStatus and clearStatus and the static ...Of helpers.
     */
    private void mergeStatus(StatusProto statusProto) {
        statusProto.getClass();
        StatusProto statusProto2 = this.status_;
        // Same shortcut as for stats: with no status or only the default, the argument is stored
        // by reference.
        if (statusProto2 == null || statusProto2 == StatusProto.getDefaultInstanceValue()) {
            this.status_ = statusProto;
        } else {
            // An existing status is merged field by field through a StatusProto builder instead of
            // being replaced.
            this.status_ = StatusProto.newBuilder(this.status_).mergeFrom(statusProto).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static DeleteResultProtoBuilder newBuilder() {
        return (DeleteResultProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeleteResultProtoBuilder newBuilder(DeleteResultProto deleteResultProto) {
        return (DeleteResultProtoBuilder) DEFAULT_INSTANCE.createBuilder(deleteResultProto);
    }

    public static DeleteResultProto parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeleteResultProto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeleteResultProto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DeleteResultProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static DeleteResultProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeleteResultProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeleteResultProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeleteResultProto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DeleteResultProto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DeleteResultProto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DeleteResultProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static DeleteResultProto parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<DeleteResultProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void removeDeletedDocument(int i) {
        // Makes the list mutable first, then removes index i and shifts later entries down.
        ensureDeletedDocumentsIsMutable();
        this.deletedDocuments_.remove(i);
    }

    public final void setDeleteByQueryStats(DeleteByQueryStats deleteByQueryStats) {
        deleteByQueryStats.getClass();
        // Stores the argument by reference and sets bit 2; unlike merge, any previous stats are
        // discarded.
        this.deleteByQueryStats_ = deleteByQueryStats;
        this.bitField0_ |= 2;
    }

    public final void setDeletedDocument(int i, DeletedDocument deletedDocument) {
        deletedDocument.getClass();
        ensureDeletedDocumentsIsMutable();
        // Replaces an existing slot only; i must be below getResultsCount().
        this.deletedDocuments_.set(i, deletedDocument);
    }

    private void setStatus(StatusProto statusProto) {
        statusProto.getClass();
        // Sets presence bit 1; the previous status is discarded, not merged.
        this.status_ = statusProto;
        this.bitField0_ |= 1;
    }

    @Override
    public DeleteByQueryStats getStats() {
        DeleteByQueryStats deleteByQueryStats = this.deleteByQueryStats_;
        // Null means never set or cleared. The default instance is returned so callers can read
        // fields without a null check.
        return deleteByQueryStats == null ? DeleteByQueryStats.getDefaultInstanceValue() : deleteByQueryStats;
    }

    @Override
    public DeletedDocument getResults(int i) {
        // getResults* are the ResultsWithStatusOrBuilder names for the deletedDocuments_ list.
        return this.deletedDocuments_.get(i);
    }

    @Override
    public int getResultsCount() {
        return this.deletedDocuments_.size();
    }

    @Override
    public List<DeletedDocument> getResultsList() {
        // Returns the internal list itself; the builder wraps it read-only before exposing it.
        return this.deletedDocuments_;
    }

    @Override
    public StatusProto getStatus() {
        StatusProto statusProto = this.status_;
        // As with getStats, an unset status is read as the StatusProto default instance.
        return statusProto == null ? StatusProto.getDefaultInstanceValue() : statusProto;
    }

    @Override
    public boolean hasStats() {
        // Bit 2 is stats and bit 1 is status, matching the set, merge and clear methods above.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Same elements as getResults, typed as the read-only interface.
     */
    public DeletedDocumentOrBuilder getDeletedDocumentsOrBuilder(int i) {
        return this.deletedDocuments_.get(i);
    }

    public List<? extends DeletedDocumentOrBuilder> getDeletedDocumentsOrBuilderList() {
        return this.deletedDocuments_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeleteResultProto();
            case NEW_BUILDER:
                return new DeleteResultProtoBuilder();
            case BUILD_MESSAGE_INFO:
                // Names must match the declared fields; the class entry gives the message type of
                // the deletedDocuments_ elements that precede it.
                Object[] objArr = new Object[]{"bitField0_", "status_", "deleteByQueryStats_", "deletedDocuments_", DeletedDocument.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER: at most one parser is created,
                // and other threads see it fully built.
                Parser<DeleteResultProto> parser = PARSER;
                if (parser == null) {
                    synchronized (DeleteResultProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so no build or parse of this type fails an
                // initialization check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other request is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
