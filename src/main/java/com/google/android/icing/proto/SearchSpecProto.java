/*
 * Holds a search request as a protobuf-lite message: the query text and its term match type,
 * string filters for namespaces, schema types and enabled features, document URI and type property
 * filters, embedding query vectors with a metric type, query parameter strings, an optional join
 * spec, a read-only search flag and a start timestamp. Single-valued fields record presence in
 * bits of bitField0_, while each repeated field starts as a shared immutable empty list and is
 * swapped for a modifiable copy on its first write. SearchSpecProtoBuilder wraps one instance and
 * forwards every read and write to it, so callers go newBuilder(), setters, then build. The static
 * parse overloads and dynamicMethod hand DEFAULT_INSTANCE, new instances, builders, the field
 * layout and a lazily made parser to the GeneratedMessageLite runtime; EmbeddingQueryMetricType is
 * a field-less message that carries the Code enum stored in the metric type field.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.GeneratedMessageLite;
import com.google.android.icing.protobuf.InvalidProtocolBufferException;
import com.google.android.icing.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import app.index.SuggestionOrBuilder;
import app.index.TypePropertyMaskOrBuilder;

/**
 * The message type itself; instances are mutated only through the package-visible setters that the
 * builder calls, and every getter here reads the raw fields with defaults filled in for absent
 * values.
 */
public final class SearchSpecProto extends GeneratedMessageLite<SearchSpecProto, SearchSpecProto.SearchSpecProtoBuilder> implements SearchSpecProtoOrBuilder2 {
    /**
     * Wire field numbers for each field, covering 1 through 14 with no constant for 6; the
     * BUILD_MESSAGE_INFO array in dynamicMethod lists the matching storage fields in this same
     * ascending numeric order.
     */
    public static final int DOCUMENT_URI_FILTERS_FIELD_NUMBER = 14;
    public static final int EMBEDDING_QUERY_METRIC_TYPE_FIELD_NUMBER = 12;
    public static final int EMBEDDING_QUERY_VECTORS_FIELD_NUMBER = 11;
    public static final int ENABLED_FEATURES_FIELD_NUMBER = 8;
    public static final int JAVA_TO_NATIVE_START_TIMESTAMP_MS_FIELD_NUMBER = 5;
    public static final int JOIN_SPEC_FIELD_NUMBER = 7;
    public static final int NAMESPACE_FILTERS_FIELD_NUMBER = 3;
    /**
     * Declared volatile so that the parser published inside the synchronized block of
     * dynamicMethod is seen fully constructed by threads that read it without taking the lock.
     */
    private static volatile Parser<SearchSpecProto> PARSER;
    public static final int QUERY_FIELD_NUMBER = 1;
    public static final int QUERY_PARAMETER_STRINGS_FIELD_NUMBER = 13;
    public static final int SCHEMA_TYPE_FILTERS_FIELD_NUMBER = 4;
    public static final int TERM_MATCH_TYPE_FIELD_NUMBER = 2;
    public static final int TYPE_PROPERTY_FILTERS_FIELD_NUMBER = 10;
    public static final int USE_READ_ONLY_SEARCH_FIELD_NUMBER = 9;
    /**
     * Single shared default, registered with the runtime in the static block below;
     * getDefaultInstance, getDefaultSearchSpec, newBuilder and every parse overload start from it,
     * and clearQuery copies its query value back.
     */
    private static final SearchSpecProto DEFAULT_INSTANCE = new SearchSpecProto();
    /**
     * Presence bits for the single-valued fields: 1 query, 2 term match type, 4 start timestamp, 8
     * join spec, 16 read-only search, 32 metric type. For example, setting the query and the join
     * spec leaves 1 | 8 = 9, and hasJoinSpec then tests 9 & 8, which is non-zero.
     */
    private int bitField0_;
    /**
     * Stores the enum as its raw number; getEmbeddingQueryMetricType turns any number that
     * Code.forNumber does not know into UNKNOWN rather than returning null.
     */
    private int embeddingQueryMetricType_;
    /**
     * Written by setJavaToNativeStartTimestampMs and read back through getCreationTimestampMs; it
     * is 0 whenever bit 4 is clear.
     */
    private long javaToNativeStartTimestampMs_;
    /**
     * Null both before the first set and after clearJoinSpec; getJoinSpec substitutes the
     * JoinSpecProto default so callers never receive null, and hasJoinSpec is the way to tell the
     * cases apart.
     */
    private JoinSpecProto joinSpec_;
    /**
     * Raw number of a TermMatchType.Code; clearTermMatchType resets it to 0 together with bit 2.
     */
    private int termMatchType_;
    private String query_ = "";
    /**
     * Each repeated field below starts as the shared immutable empty list; the first write goes
     * through its ensure...IsMutable method, which installs a modifiable copy so the shared empty
     * list is never changed.
     */
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> namespaceFilters_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> schemaTypeFilters_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<NamespaceDocumentUris> documentUriFilters_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> enabledFeatures_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Defaults to true, and clearUseReadOnlySearch restores true, so an unset flag reads as true
     * while hasUseReadOnlySearch reports false.
     */
    private boolean useReadOnlySearch_ = true;
    private com.google.android.icing.protobuf.Internal.ProtobufList<TypePropertyMask> typePropertyFilters_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<PropertyProto.VectorProto> embeddingQueryVectors_ = GeneratedMessageLite.emptyProtobufList();
    private com.google.android.icing.protobuf.Internal.ProtobufList<String> queryParameterStrings_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * A message with no fields of its own that acts as the container for the Code enum; its
     * builder has no setters, and its message info lists no fields.
     */
    public static final class EmbeddingQueryMetricType extends GeneratedMessageLite<EmbeddingQueryMetricType, EmbeddingQueryMetricType.EmbeddingQueryMetricTypeBuilder> implements SearchSpecProto.SearchSpecProtoOrBuilder {
        private static volatile Parser<EmbeddingQueryMetricType> PARSER;
        private static final EmbeddingQueryMetricType DEFAULT_INSTANCE = new EmbeddingQueryMetricType();

        static {
            // Registration lets the runtime map the class to this default instance before any
            // parse or builder call needs it.
            GeneratedMessageLite.registerDefaultInstance(EmbeddingQueryMetricType.class, DEFAULT_INSTANCE);
        }

        public static EmbeddingQueryMetricType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the same object as getDefaultInstance, so both accessors can be compared by
         * identity.
         */
        public static EmbeddingQueryMetricType getDefaultMetricType() {
            return DEFAULT_INSTANCE;
        }

        public static EmbeddingQueryMetricTypeBuilder newBuilder() {
            return (EmbeddingQueryMetricTypeBuilder) DEFAULT_INSTANCE.Hd();
        }

        /**
         * Starts a builder whose contents are taken from the given message rather than from the
         * empty default.
         */
        public static EmbeddingQueryMetricTypeBuilder newBuilder(EmbeddingQueryMetricType embeddingQueryMetricType) {
            return (EmbeddingQueryMetricTypeBuilder) DEFAULT_INSTANCE.createBuilder(embeddingQueryMetricType);
        }

        public static EmbeddingQueryMetricType parseFrom(InputStream inputStream, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
            return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extRegistry);
        }

        /**
         * Parses the given bytes into a new message with DEFAULT_INSTANCE as the type template;
         * malformed input raises InvalidProtocolBufferException, and the overloads that take an
         * ExtensionRegistryLite pass it on to the runtime.
         */
        public static EmbeddingQueryMetricType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EmbeddingQueryMetricType parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extRegistry);
        }

        public static EmbeddingQueryMetricType parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EmbeddingQueryMetricType parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
        }

        public static EmbeddingQueryMetricType parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extRegistry);
        }

        public static EmbeddingQueryMetricType parseFrom2(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
        }

        public static EmbeddingQueryMetricType parseFrom2(InputStream inputStream, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
            return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extRegistry);
        }

        public static EmbeddingQueryMetricType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EmbeddingQueryMetricType parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extRegistry);
        }

        public static EmbeddingQueryMetricType parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static EmbeddingQueryMetricType parseFrom(byte[] bArr, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extRegistry);
        }

        /**
         * Builder for the field-less wrapper; it starts from the default instance and exposes only
         * what GeneratedMessageLite.Builder already provides.
         */
        public static final class EmbeddingQueryMetricTypeBuilder extends GeneratedMessageLite.Builder<EmbeddingQueryMetricType, EmbeddingQueryMetricTypeBuilder> implements SearchSpecProtoOrBuilder {
            public EmbeddingQueryMetricTypeBuilder() {
                super(EmbeddingQueryMetricType.getDefaultInstance());
            }
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER branch of dynamicMethod, so
         * every caller shares the one lazily made parser.
         */
        public static Parser<EmbeddingQueryMetricType> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EmbeddingQueryMetricType();
                case NEW_BUILDER:
                    return new EmbeddingQueryMetricTypeBuilder();
                case BUILD_MESSAGE_INFO:
                    // Passes no field entries because the wrapper message has no fields to lay
                    // out.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Lazily creates the shared parser with double-checked locking.
                    Parser<EmbeddingQueryMetricType> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmbeddingQueryMetricType.class) {
                            // Reading PARSER again inside the lock catches a parser that another
                            // thread installed between the first unlocked check and entering the
                            // block, so only one parser is ever stored.
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Returning 1 tells the runtime the message counts as initialized, so build
                    // never fails an initialization check for this type.
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    // The memoized result is not stored because the answer above is a constant.
                    return null;
                default:
                    // Reaching this branch means the runtime asked for an operation this message
                    // does not implement.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Metric identifiers stored as plain ints in SearchSpecProto; each constant pairs with the
         * matching *_VALUE number below, and 0 is UNKNOWN.
         */
        public enum Code implements com.google.android.icing.protobuf.Internal.EnumLite {
            UNKNOWN(0),
            COSINE(1),
            DOT_PRODUCT(2),
            EUCLIDEAN(3);

            public static final int COSINE_VALUE = 1;
            public static final int DOT_PRODUCT_VALUE = 2;
            public static final int EUCLIDEAN_VALUE = 3;
            public static final int UNKNOWN_VALUE = 0;
            /**
             * Shared lookup the runtime uses to turn wire numbers into constants; it simply
             * delegates to forNumber, so both give the same answer, including null for unknown
             * numbers.
             */
            public static final com.google.android.icing.protobuf.Internal.EnumLiteMap<Code> internalValueMap = new com.google.android.icing.protobuf.Internal.EnumLiteMap<Code>() {
                @Override
                public Code findValueByNumber(int number) {
                    return Code.forNumber(number);
                }
            };
            private final int value;

            Code(int value) {
                this.value = value;
            }

            /**
             * Returns null, not UNKNOWN, for any number outside 0 to 3; for example forNumber(2)
             * gives DOT_PRODUCT and forNumber(4) gives null, so callers must handle null
             * themselves.
             */
            public static Code forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return COSINE;
                    case 2:
                        return DOT_PRODUCT;
                    case 3:
                        return EUCLIDEAN;
                    default:
                        return null;
                }
            }

            public static com.google.android.icing.protobuf.Internal.EnumLiteMap<Code> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Returns the single verifier instance that dynamicMethod of SearchSpecProto places in
             * its message info right after the metric type field.
             */
            public static com.google.android.icing.protobuf.Internal.EnumVerifier internalGetVerifier() {
                return CodeVerifier.INSTANCE;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            /**
             * Kept only as an alias of forNumber, with the same null result for unknown numbers.
             */
            @Deprecated
            public static Code valueOf(int value) {
                return forNumber(value);
            }

            public static final class CodeVerifier implements com.google.android.icing.protobuf.Internal.EnumVerifier {
                public static final com.google.android.icing.protobuf.Internal.EnumVerifier INSTANCE = new CodeVerifier();

                @Override
                public boolean isInRange(int number) {
                    // Accepts exactly the numbers forNumber knows: 3 is in range, while 4 or -1
                    // make forNumber return null and so fail the check.
                    return Code.forNumber(number) != null;
                }
            }
        }
    }

    /**
     * Every mutator here calls lk() ahead of touching instance and then returns this so calls can
     * be chained; every getter reads instance directly, so a getter after a setter sees the new
     * value straight away.
     */
    public static final class SearchSpecProtoBuilder extends GeneratedMessageLite.Builder<SearchSpecProto, SearchSpecProtoBuilder> implements SearchSpecProtoOrBuilder2 {
        @Override
        public int getSchemaTypeFilterCount() {
            // Reads the count from the wrapped instance at call time, so it reflects all earlier
            // adds, removes and clears made through this builder.
            return this.instance.getSchemaTypeFilterCount();
        }

        /**
         * Appends the values in iteration order after any filters already present; earlier entries
         * are kept, so use clearSchemaTypeFilters first to replace the list.
         */
        public SearchSpecProtoBuilder addAllSchemaTypeFilters(Iterable<String> values) {
            lk();
            this.instance.addAllSchemaTypeFilters(values);
            return this;
        }

        /**
         * Replaces the element at an existing position; index must be in the range 0 to count
         * minus 1, otherwise the list throws.
         */
        public SearchSpecProtoBuilder setSchemaTypeFilters(int index, String value) {
            lk();
            this.instance.setSchemaTypeFilters(index, value);
            return this;
        }

        public SearchSpecProtoBuilder addAllTypePropertyFilters(Iterable<? extends TypePropertyMask> values) {
            lk();
            this.instance.addAllTypePropertyFilters(values);
            return this;
        }

        /**
         * A null value fails inside instance.setTermMatchType when it asks for the number, before
         * bit 2 is set.
         */
        public SearchSpecProtoBuilder setTermMatchType(TermMatchType.Code value) {
            lk();
            this.instance.setTermMatchType(value);
            return this;
        }

        @Override
        public PropertyProto.VectorProto getEmbeddingQueryVectors(int index) {
            return this.instance.getEmbeddingQueryVectors(index);
        }

        /**
         * Builds the nested builder at call time and inserts the resulting message at index, which
         * may equal the current count to append; larger indexes throw.
         */
        public SearchSpecProtoBuilder addDocumentUriFilters(int index, NamespaceDocumentUris.NamespaceDocumentUrisBuilder builder) {
            lk();
            this.instance.addDocumentUriFilters(index, builder.build());
            return this;
        }

        /**
         * Builds the nested builder now and overwrites the mask at index, which must already
         * exist.
         */
        public SearchSpecProtoBuilder setTypePropertyFilters(int index, TypePropertyMask.TypePropertyMaskBuilder builder) {
            lk();
            this.instance.setTypePropertyFilters(index, builder.build());
            return this;
        }

        @Override
        public boolean hasQuery() {
            return this.instance.hasQuery();
        }

        public SearchSpecProtoBuilder addDocumentUriFilters(int index, NamespaceDocumentUris value) {
            lk();
            this.instance.addDocumentUriFilters(index, value);
            return this;
        }

        public SearchSpecProtoBuilder setTypePropertyFilters(int index, TypePropertyMask value) {
            lk();
            this.instance.setTypePropertyFilters(index, value);
            return this;
        }

        public SearchSpecProtoBuilder addDocumentUriFilters(NamespaceDocumentUris.NamespaceDocumentUrisBuilder builder) {
            lk();
            this.instance.addDocumentUriFilters(builder.build());
            return this;
        }

        public SearchSpecProtoBuilder setUseReadOnlySearch(boolean value) {
            lk();
            this.instance.setUseReadOnlySearch(value);
            return this;
        }

        /**
         * Reports bit 4 of the instance, the bit that setJavaToNativeStartTimestampMs sets.
         */
        @Override
        public boolean hasCreationTimestampMs() {
            return this.instance.hasCreationTimestampMs();
        }

        /**
         * The message must be non-null; the instance checks this before changing the list.
         */
        public SearchSpecProtoBuilder addDocumentUriFilters(NamespaceDocumentUris value) {
            lk();
            this.instance.addDocumentUriFilters(value);
            return this;
        }

        @Override
        public String getQueryParameterStrings(int index) {
            return this.instance.getQueryParameterStrings(index);
        }

        /**
         * Inserts the built vector at index, shifting later vectors one place up; for a list of
         * two, index 2 appends and index 3 throws.
         */
        public SearchSpecProtoBuilder addEmbeddingQueryVectors(int index, PropertyProto.VectorProto.VectorProtoBuilder builder) {
            lk();
            this.instance.addEmbeddingQueryVectors(index, builder.build());
            return this;
        }

        @Override
        public List<String> getQueryParameterStringsList() {
            // The unmodifiable wrapper only blocks writes through this view; it wraps the list
            // object held at call time, and a later clear or first write can replace that object,
            // after which the view no longer follows the builder.
            return Collections.unmodifiableList(this.instance.getQueryParameterStringsList());
        }

        @Override
        public List<NamespaceDocumentUris> getDocumentFilterList() {
            // Same view rule as the other list getters: a view taken before
            // clearDocumentUriFilters keeps showing the old entries.
            return Collections.unmodifiableList(this.instance.getDocumentFilterList());
        }

        public SearchSpecProtoBuilder addEmbeddingQueryVectors(int index, PropertyProto.VectorProto value) {
            lk();
            this.instance.addEmbeddingQueryVectors(index, value);
            return this;
        }

        @Override
        public boolean hasEmbeddingQueryMetricType() {
            // True only after setEmbeddingQueryMetricType, and false again after
            // clearEmbeddingQueryMetricType, even when the stored number equals UNKNOWN.
            return this.instance.hasEmbeddingQueryMetricType();
        }

        @Override
        public String getNamespaceFilter(int index) {
            return this.instance.getNamespaceFilter(index);
        }

        public SearchSpecProtoBuilder addEmbeddingQueryVectors(PropertyProto.VectorProto.VectorProtoBuilder builder) {
            lk();
            this.instance.addEmbeddingQueryVectors(builder.build());
            return this;
        }

        /**
         * Appends one vector at the end; a null vector throws inside the instance before the list
         * changes.
         */
        public SearchSpecProtoBuilder addEmbeddingQueryVectors(PropertyProto.VectorProto value) {
            lk();
            this.instance.addEmbeddingQueryVectors(value);
            return this;
        }

        @Override
        public long getCreationTimestampMs() {
            // Returns the value stored by setJavaToNativeStartTimestampMs, or 0 when none was set.
            return this.instance.getCreationTimestampMs();
        }

        public SearchSpecProtoBuilder addEnabledFeatures(String value) {
            lk();
            this.instance.addEnabledFeatures(value);
            return this;
        }

        /**
         * Decodes the bytes as UTF-8 and appends the resulting string to the enabled features.
         */
        public SearchSpecProtoBuilder addEnabledFeaturesBytes(ByteString value) {
            lk();
            this.instance.addEnabledFeaturesBytes(value);
            return this;
        }

        /**
         * Read-only view of the enabled feature strings, subject to the same replacement rule as
         * the other list views.
         */
        @Override
        public List<String> getEnabledFeatures() {
            return Collections.unmodifiableList(this.instance.getEnabledFeatures());
        }

        public SearchSpecProtoBuilder addNamespaceFilters(String value) {
            lk();
            this.instance.addNamespaceFilters(value);
            return this;
        }

        /**
         * Stores the decoded UTF-8 string, so getNamespaceFilter later returns text rather than
         * the original bytes.
         */
        public SearchSpecProtoBuilder addNamespaceFiltersBytes(ByteString value) {
            lk();
            this.instance.addNamespaceFiltersBytes(value);
            return this;
        }

        public SearchSpecProtoBuilder addQueryParameterStrings(String value) {
            lk();
            this.instance.addQueryParameterStrings(value);
            return this;
        }

        @Override
        public JoinSpecProto getJoinSpec() {
            // Never null: an unset join spec comes back as the JoinSpecProto default, so check
            // hasJoinSpec to know whether one was given.
            return this.instance.getJoinSpec();
        }

        public SearchSpecProtoBuilder addQueryParameterStringsBytes(ByteString value) {
            lk();
            this.instance.addQueryParameterStringsBytes(value);
            return this;
        }

        public SearchSpecProtoBuilder addSchemaTypeFilters(String value) {
            lk();
            this.instance.addSchemaTypeFilters(value);
            return this;
        }

        @Override
        public String getSchemaTypeFilter(int index) {
            return this.instance.getSchemaTypeFilter(index);
        }

        /**
         * Converts the bytes to a UTF-8 string before storing, as every Bytes adder in this
         * builder does.
         */
        public SearchSpecProtoBuilder addSchemaTypeFiltersBytes(ByteString value) {
            lk();
            this.instance.addSchemaTypeFiltersBytes(value);
            return this;
        }

        /**
         * Inserts the built mask at index; valid indexes run from 0 to the current count
         * inclusive.
         */
        public SearchSpecProtoBuilder addTypePropertyFilters(int index, TypePropertyMask.TypePropertyMaskBuilder builder) {
            lk();
            this.instance.addTypePropertyFilters(index, builder.build());
            return this;
        }

        @Override
        public int getNamespaceFilterCount() {
            return this.instance.getNamespaceFilterCount();
        }

        public SearchSpecProtoBuilder addTypePropertyFilters(int index, TypePropertyMask value) {
            lk();
            this.instance.addTypePropertyFilters(index, value);
            return this;
        }

        @Override
        public int getEnabledFeatureCount() {
            return this.instance.getEnabledFeatureCount();
        }

        public SearchSpecProtoBuilder addTypePropertyFilters(TypePropertyMask.TypePropertyMaskBuilder builder) {
            lk();
            this.instance.addTypePropertyFilters(builder.build());
            return this;
        }

        @Override
        public int getDocumentFilterCount() {
            return this.instance.getDocumentFilterCount();
        }

        public SearchSpecProtoBuilder addTypePropertyFilters(TypePropertyMask value) {
            lk();
            this.instance.addTypePropertyFilters(value);
            return this;
        }

        /**
         * Drops every document URI filter by resetting the list to the shared empty list; the next
         * add makes a fresh modifiable copy.
         */
        public SearchSpecProtoBuilder clearDocumentUriFilters() {
            lk();
            this.instance.clearDocumentUriFilters();
            return this;
        }

        /**
         * Clears bit 32 and the stored number, after which the getter returns UNKNOWN.
         */
        public SearchSpecProtoBuilder clearEmbeddingQueryMetricType() {
            lk();
            this.instance.clearEmbeddingQueryMetricType();
            return this;
        }

        @Override
        public boolean hasTermMatchType() {
            return this.instance.hasTermMatchType();
        }

        public SearchSpecProtoBuilder clearEmbeddingQueryVectors() {
            lk();
            this.instance.clearEmbeddingQueryVectors();
            return this;
        }

        public SearchSpecProtoBuilder clearEnabledFeatures() {
            lk();
            this.instance.clearEnabledFeatures();
            return this;
        }

        /**
         * Returns the stored query text, which is the default instance's value until setQuery or
         * setQueryBytes runs.
         */
        @Override
        public String getQuery() {
            return this.instance.getQuery();
        }

        @Override
        public NamespaceDocumentUris getDocumentFilter(int index) {
            return this.instance.getDocumentFilter(index);
        }

        @Override
        public int getTypePropertyFiltersCount() {
            return this.instance.getTypePropertyFiltersCount();
        }

        /**
         * Clears bit 4 and zeroes the timestamp, so both hasCreationTimestampMs and
         * getCreationTimestampMs reset.
         */
        public SearchSpecProtoBuilder clearJavaToNativeStartTimestampMs() {
            lk();
            this.instance.clearJavaToNativeStartTimestampMs();
            return this;
        }

        /**
         * Sets the join spec back to null, so getJoinSpec falls back to the default and
         * hasJoinSpec turns false.
         */
        public SearchSpecProtoBuilder clearJoinSpec() {
            lk();
            this.instance.clearJoinSpec();
            return this;
        }

        public SearchSpecProtoBuilder clearNamespaceFilters() {
            lk();
            this.instance.clearNamespaceFilters();
            return this;
        }

        /**
         * Restores the query held by the default instance and clears bit 1.
         */
        public SearchSpecProtoBuilder clearQuery() {
            lk();
            this.instance.clearQuery();
            return this;
        }

        public SearchSpecProtoBuilder clearQueryParameterStrings() {
            lk();
            this.instance.clearQueryParameterStrings();
            return this;
        }

        public SearchSpecProtoBuilder clearSchemaTypeFilters() {
            lk();
            this.instance.clearSchemaTypeFilters();
            return this;
        }

        /**
         * Returns true when the flag was never set, because of the field's true default.
         */
        @Override
        public boolean getUseReadOnlySearch() {
            return this.instance.getUseReadOnlySearch();
        }

        public SearchSpecProtoBuilder clearTermMatchType() {
            lk();
            this.instance.clearTermMatchType();
            return this;
        }

        public SearchSpecProtoBuilder clearTypePropertyFilters() {
            lk();
            this.instance.clearTypePropertyFilters();
            return this;
        }

        @Override
        public String getEnabledFeature(int index) {
            return this.instance.getEnabledFeature(index);
        }

        @Override
        public List<PropertyProto.VectorProto> getEmbeddingQueryVectorsList() {
            return Collections.unmodifiableList(this.instance.getEmbeddingQueryVectorsList());
        }

        /**
         * Restores the true default and clears bit 16, rather than setting the flag to false.
         */
        public SearchSpecProtoBuilder clearUseReadOnlySearch() {
            lk();
            this.instance.clearUseReadOnlySearch();
            return this;
        }

        /**
         * Merges into any join spec already present instead of replacing it; see mergeJoinSpec on
         * the message for how the two cases differ.
         */
        public SearchSpecProtoBuilder mergeJoinSpec(JoinSpecProto value) {
            lk();
            this.instance.mergeJoinSpec(value);
            return this;
        }

        /**
         * Removes the filter at index and shifts later ones down; an index at or beyond the count
         * throws.
         */
        public SearchSpecProtoBuilder removeDocumentUriFilters(int index) {
            lk();
            this.instance.removeDocumentUriFilters(index);
            return this;
        }

        public SearchSpecProtoBuilder removeEmbeddingQueryVectors(int index) {
            lk();
            this.instance.removeEmbeddingQueryVectors(index);
            return this;
        }

        @Override
        public EmbeddingQueryMetricType.Code getEmbeddingQueryMetricType() {
            // Maps numbers unknown to Code.forNumber to UNKNOWN, so the result is never null.
            return this.instance.getEmbeddingQueryMetricType();
        }

        @Override
        public int getEmbeddingQueryVectorsCount() {
            return this.instance.getEmbeddingQueryVectorsCount();
        }

        @Override
        public List<String> getSchemaTypeFilterList() {
            return Collections.unmodifiableList(this.instance.getSchemaTypeFilterList());
        }

        public SearchSpecProtoBuilder removeTypePropertyFilters(int index) {
            lk();
            this.instance.removeTypePropertyFilters(index);
            return this;
        }

        @Override
        public ByteString getQueryBytes() {
            // Encodes the current query as UTF-8 on each call, returning a new ByteString each
            // time.
            return this.instance.getQueryBytes();
        }

        @Override
        public ByteString getSchemaTypeFiltersBytes(int index) {
            return this.instance.getSchemaTypeFiltersBytes(index);
        }

        public SearchSpecProtoBuilder setDocumentUriFilters(int index, NamespaceDocumentUris.NamespaceDocumentUrisBuilder builder) {
            lk();
            this.instance.setDocumentUriFilters(index, builder.build());
            return this;
        }

        @Override
        public TermMatchType.Code getTermMatchType() {
            return this.instance.getTermMatchType();
        }

        public SearchSpecProtoBuilder setDocumentUriFilters(int index, NamespaceDocumentUris value) {
            lk();
            this.instance.setDocumentUriFilters(index, value);
            return this;
        }

        /**
         * Delegates to the instance's private setter, which stores the enum number and sets bit
         * 32.
         */
        public SearchSpecProtoBuilder setEmbeddingQueryMetricType(EmbeddingQueryMetricType.Code value) {
            lk();
            this.instance.setEmbeddingQueryMetricTypeValue(value);
            return this;
        }

        /**
         * Builds the vector builder now and overwrites the existing entry at index.
         */
        public SearchSpecProtoBuilder setEmbeddingQueryVectors(int index, PropertyProto.VectorProto.VectorProtoBuilder builder) {
            lk();
            this.instance.setEmbeddingQueryVectors(index, builder.build());
            return this;
        }

        public SearchSpecProtoBuilder setEmbeddingQueryVectors(int index, PropertyProto.VectorProto value) {
            lk();
            this.instance.setEmbeddingQueryVectors(index, value);
            return this;
        }

        @Override
        public ByteString getEnabledFeatureBytes(int index) {
            return this.instance.getEnabledFeatureBytes(index);
        }

        @Override
        public List<TypePropertyMask> getTypePropertyFiltersList() {
            return Collections.unmodifiableList(this.instance.getTypePropertyFiltersList());
        }

        public SearchSpecProtoBuilder setEnabledFeatures(int index, String value) {
            lk();
            this.instance.setEnabledFeatures(index, value);
            return this;
        }

        @Override
        public boolean hasJoinSpec() {
            return this.instance.hasJoinSpec();
        }

        /**
         * Sets bit 4 together with the value, so hasCreationTimestampMs becomes true even for a
         * value of 0.
         */
        public SearchSpecProtoBuilder setJavaToNativeStartTimestampMs(long value) {
            lk();
            this.instance.setJavaToNativeStartTimestampMs(value);
            return this;
        }

        @Override
        public int getQueryParameterStringsCount() {
            return this.instance.getQueryParameterStringsCount();
        }

        /**
         * Builds the join spec builder now and replaces any existing join spec outright rather
         * than merging it.
         */
        public SearchSpecProtoBuilder setJoinSpec(JoinSpecProto.JoinSpecBuilder builder) {
            lk();
            this.instance.setJoinSpec(builder.build());
            return this;
        }

        @Override
        public ByteString getNamespaceFilterBytes(int index) {
            return this.instance.getNamespaceFilterBytes(index);
        }

        @Override
        public boolean hasUseReadOnlySearch() {
            return this.instance.hasUseReadOnlySearch();
        }

        /**
         * Appends every given filter after the existing ones in iteration order.
         */
        public SearchSpecProtoBuilder addAllDocumentUriFilters(Iterable<? extends NamespaceDocumentUris> values) {
            lk();
            this.instance.addAllDocumentUriFilters(values);
            return this;
        }

        /**
         * Replaces any existing join spec; a null value throws before any state changes.
         */
        public SearchSpecProtoBuilder setJoinSpec(JoinSpecProto value) {
            lk();
            this.instance.setJoinSpec(value);
            return this;
        }

        @Override
        public TypePropertyMask getTypePropertyFilters(int index) {
            return this.instance.getTypePropertyFilters(index);
        }

        public SearchSpecProtoBuilder addAllEmbeddingQueryVectors(Iterable<? extends PropertyProto.VectorProto> values) {
            lk();
            this.instance.addAllEmbeddingQueryVectors(values);
            return this;
        }

        public SearchSpecProtoBuilder setNamespaceFilters(int index, String value) {
            lk();
            this.instance.setNamespaceFilters(index, value);
            return this;
        }

        /**
         * Forwards to the instance's private addAll, which appends the features after any already
         * present.
         */
        public SearchSpecProtoBuilder addAllEnabledFeatures(Iterable<String> values) {
            lk();
            this.instance.addAllEnabledFeatures(values);
            return this;
        }

        /**
         * A null query throws in the instance before bit 1 is set.
         */
        public SearchSpecProtoBuilder setQuery(String value) {
            lk();
            this.instance.setQuery(value);
            return this;
        }

        @Override
        public ByteString getEnabledFeatureBytes2(int index) {
            // Returns the UTF-8 bytes of the query parameter string at index, since the instance
            // method reads queryParameterStrings_.
            return this.instance.getEnabledFeatureBytes2(index);
        }

        public SearchSpecProtoBuilder addAllNamespaceFilters(Iterable<String> values) {
            lk();
            this.instance.addAllNamespaceFilters(values);
            return this;
        }

        /**
         * Decodes the bytes as UTF-8 and stores the text as the query, setting bit 1.
         */
        public SearchSpecProtoBuilder setQueryBytes(ByteString value) {
            lk();
            this.instance.setQueryBytes(value);
            return this;
        }

        @Override
        public List<String> getNamespaceFilterList() {
            return Collections.unmodifiableList(this.instance.getNamespaceFilterList());
        }

        public SearchSpecProtoBuilder addAllQueryParameterStrings(Iterable<String> values) {
            lk();
            this.instance.addAllQueryParameterStrings(values);
            return this;
        }

        /**
         * Overwrites an existing query parameter string; the index must already be in range.
         */
        public SearchSpecProtoBuilder setQueryParameterStrings(int index, String value) {
            lk();
            this.instance.setQueryParameterStrings(index, value);
            return this;
        }

        public SearchSpecProtoBuilder() {
            // Starts from the shared default instance, so a fresh builder holds no query, empty
            // lists, a true read-only flag and no presence bits.
            super(SearchSpecProto.getDefaultInstance());
        }
    }

    /**
     * Marker interface with no members, implemented by the nested wrapper message and its builder.
     */
    public interface SearchSpecProtoOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
    }

    static {
        // Registers the default instance with the runtime so parsing and builders for this class
        // can locate it.
        GeneratedMessageLite.registerDefaultInstance(SearchSpecProto.class, DEFAULT_INSTANCE);
    }

    public static SearchSpecProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SearchSpecProtoBuilder newBuilder() {
        return (SearchSpecProtoBuilder) DEFAULT_INSTANCE.Hd();
    }

    /**
     * Starts a builder whose contents come from the given message rather than from the empty
     * default.
     */
    public static SearchSpecProtoBuilder newBuilder(SearchSpecProto searchSpecProto) {
        return (SearchSpecProtoBuilder) DEFAULT_INSTANCE.createBuilder(searchSpecProto);
    }

    public static SearchSpecProto parseFrom(InputStream inputStream, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
        return GeneratedMessageLite.mk(DEFAULT_INSTANCE, inputStream, extRegistry);
    }

    /**
     * Parses into a new message using DEFAULT_INSTANCE as the template; bad input raises
     * InvalidProtocolBufferException, and the overloads that take an ExtensionRegistryLite pass it
     * on.
     */
    public static SearchSpecProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchSpecProto parseFrom(ByteString data, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extRegistry);
    }

    public static SearchSpecProto parseFrom(com.google.android.icing.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SearchSpecProto parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.lk(DEFAULT_INSTANCE, inputStream);
    }

    public static SearchSpecProto parseFrom(com.google.android.icing.protobuf.CodedInputStream input, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extRegistry);
    }

    public static SearchSpecProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SearchSpecProto parseFrom(ByteBuffer data, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extRegistry);
    }

    public static SearchSpecProto parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SearchSpecProto parseFrom(byte[] bArr, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extRegistry);
    }

    public static SearchSpecProto parseFrom2(InputStream inputStream, com.google.android.icing.protobuf.ExtensionRegistryLite extRegistry) throws IOException {
        return GeneratedMessageLite.sk(DEFAULT_INSTANCE, inputStream, extRegistry);
    }

    public static SearchSpecProto parseFrom2(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.rk(DEFAULT_INSTANCE, inputStream);
    }

    @Override
    public String getQuery() {
        return this.query_;
    }

    @Override
    public ByteString getQueryBytes() {
        // Builds a new UTF-8 ByteString from query_ on every call; no copy is cached.
        return ByteString.copyFromUtf8(this.query_);
    }

    @Override
    public boolean hasQuery() {
        // Presence of the query is bit 1, set by both query setters and cleared only by
        // clearQuery.
        return (this.bitField0_ & 1) != 0;
    }

    public final void setQuery(String value) {
        // getClass() throws NullPointerException for null before the bit or the field changes, so
        // a rejected call leaves the message untouched.
        value.getClass();
        this.bitField0_ |= 1;
        this.query_ = value;
    }

    public final void setQueryBytes(ByteString value) {
        // A null argument throws here during decoding, before bit 1 is set; the decoded text
        // replaces the query.
        this.query_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public final void clearQuery() {
        // -2 is every bit except bit 1; for example bitField0_ 9 (query and join spec) becomes 9 &
        // -2 = 8.
        this.bitField0_ &= -2;
        // Copies the default instance's query back so an unset query reads the same as on a fresh
        // message.
        this.query_ = getDefaultSearchSpec().getQuery();
    }

    @Override
    public boolean hasTermMatchType() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public TermMatchType.Code getTermMatchType() {
        // Maps the stored number through forNumber and returns UNKNOWN whenever that lookup yields
        // null.
        TermMatchType.Code result = TermMatchType.Code.forNumber(this.termMatchType_);
        return result == null ? TermMatchType.Code.UNKNOWN : result;
    }

    public final void setTermMatchType(TermMatchType.Code value) {
        // Stores the enum's number, so the field keeps only the int; a null value throws on
        // getNumber before bit 2 is set.
        this.termMatchType_ = value.getNumber();
        this.bitField0_ |= 2;
    }

    public final void clearTermMatchType() {
        // -3 clears only bit 2; for example 3 & -3 = 1, leaving the query bit in place.
        this.bitField0_ &= -3;
        this.termMatchType_ = 0;
    }

    @Override
    public List<String> getNamespaceFilterList() {
        // Returns the stored list object itself; the builder adds an unmodifiable wrapper around
        // it.
        return this.namespaceFilters_;
    }

    @Override
    public int getNamespaceFilterCount() {
        return this.namespaceFilters_.size();
    }

    @Override
    public String getNamespaceFilter(int index) {
        return this.namespaceFilters_.get(index);
    }

    @Override
    public ByteString getNamespaceFilterBytes(int index) {
        // Encodes the filter at index as UTF-8 on each call; an index out of range throws from the
        // list.
        return ByteString.copyFromUtf8(this.namespaceFilters_.get(index));
    }

    // Replaces a shared immutable list with a mutable copy before the first write.
    public final void ensureNamespaceFiltersIsMutable() {
        com.google.android.icing.protobuf.Internal.ProtobufList<String> tmp = this.namespaceFilters_;
        if (!tmp.isModifiable()) {
            // From here on, writes go to the new copy; anything that kept the old list no longer
            // sees later changes.
            this.namespaceFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setNamespaceFilters(int index, String value) {
        // Null is rejected before the mutable copy is made, so a failed call does not swap the
        // list.
        value.getClass();
        ensureNamespaceFiltersIsMutable();
        this.namespaceFilters_.set(index, value);
    }

    public final void addNamespaceFilters(String value) {
        value.getClass();
        ensureNamespaceFiltersIsMutable();
        this.namespaceFilters_.add(value);
    }

    public final void addAllNamespaceFilters(Iterable<String> values) {
        // Makes the list modifiable first, then appends the values in iteration order.
        ensureNamespaceFiltersIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.namespaceFilters_);
    }

    public final void clearNamespaceFilters() {
        // Points the field back at the shared empty list instead of emptying the current one, so
        // an earlier view of the old list keeps its elements.
        this.namespaceFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addNamespaceFiltersBytes(ByteString value) {
        // Has no explicit null check; a null argument fails on toStringUtf8, after the list may
        // already have been copied but before anything is added.
        ensureNamespaceFiltersIsMutable();
        this.namespaceFilters_.add(value.toStringUtf8());
    }

    @Override
    public List<String> getSchemaTypeFilterList() {
        return this.schemaTypeFilters_;
    }

    @Override
    public int getSchemaTypeFilterCount() {
        return this.schemaTypeFilters_.size();
    }

    @Override
    public String getSchemaTypeFilter(int index) {
        return this.schemaTypeFilters_.get(index);
    }

    @Override
    public ByteString getSchemaTypeFiltersBytes(int index) {
        return ByteString.copyFromUtf8(this.schemaTypeFilters_.get(index));
    }

    /**
     * Same copy-before-first-write guard as for namespace filters, applied to the schema type
     * filter list.
     */
    public final void ensureSchemaTypeFiltersIsMutable() {
        com.google.android.icing.protobuf.Internal.ProtobufList<String> tmp = this.schemaTypeFilters_;
        if (!tmp.isModifiable()) {
            this.schemaTypeFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setSchemaTypeFilters(int index, String value) {
        value.getClass();
        ensureSchemaTypeFiltersIsMutable();
        // Replaces an existing element; valid indexes run from 0 to count minus 1.
        this.schemaTypeFilters_.set(index, value);
    }

    public final void addSchemaTypeFilters(String value) {
        value.getClass();
        ensureSchemaTypeFiltersIsMutable();
        this.schemaTypeFilters_.add(value);
    }

    public final void addAllSchemaTypeFilters(Iterable<String> values) {
        ensureSchemaTypeFiltersIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.schemaTypeFilters_);
    }

    public final void clearSchemaTypeFilters() {
        // Resets to the shared empty list; the next write goes through
        // ensureSchemaTypeFiltersIsMutable and gets a modifiable copy.
        this.schemaTypeFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addSchemaTypeFiltersBytes(ByteString value) {
        ensureSchemaTypeFiltersIsMutable();
        this.schemaTypeFilters_.add(value.toStringUtf8());
    }

    @Override
    public List<NamespaceDocumentUris> getDocumentFilterList() {
        // Returns the stored document URI filter list object, not a copy.
        return this.documentUriFilters_;
    }

    public List<? extends SuggestionOrBuilder> getDocumentUriFiltersOrBuilderList() {
        // Returns the same list object as getDocumentFilterList under a wildcard element type.
        return this.documentUriFilters_;
    }

    @Override
    public int getDocumentFilterCount() {
        return this.documentUriFilters_.size();
    }

    @Override
    public NamespaceDocumentUris getDocumentFilter(int index) {
        return this.documentUriFilters_.get(index);
    }

    public SuggestionOrBuilder getDocumentUriFiltersOrBuilder(int index) {
        return this.documentUriFilters_.get(index);
    }

    /**
     * Copy-before-first-write guard for the document URI filter list; every writer below calls it
     * before changing the list.
     */
    public final void ensureDocumentUriFiltersIsMutable() {
        com.google.android.icing.protobuf.Internal.ProtobufList<NamespaceDocumentUris> tmp = this.documentUriFilters_;
        if (!tmp.isModifiable()) {
            this.documentUriFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setDocumentUriFilters(int index, NamespaceDocumentUris value) {
        value.getClass();
        ensureDocumentUriFiltersIsMutable();
        this.documentUriFilters_.set(index, value);
    }

    public final void addDocumentUriFilters(NamespaceDocumentUris value) {
        value.getClass();
        ensureDocumentUriFiltersIsMutable();
        this.documentUriFilters_.add(value);
    }

    /**
     * Inserts at index and shifts later filters up; index may equal the size to append, and
     * anything larger throws.
     */
    public final void addDocumentUriFilters(int index, NamespaceDocumentUris value) {
        value.getClass();
        ensureDocumentUriFiltersIsMutable();
        this.documentUriFilters_.add(index, value);
    }

    /**
     * Appends after the existing filters; the list is made modifiable before the copy starts.
     */
    public final void addAllDocumentUriFilters(Iterable<? extends NamespaceDocumentUris> values) {
        ensureDocumentUriFiltersIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.documentUriFilters_);
    }

    public final void clearDocumentUriFilters() {
        this.documentUriFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeDocumentUriFilters(int index) {
        // Even removing needs the modifiable copy, because the stored list may still be the shared
        // empty list or a parsed list that cannot be changed.
        ensureDocumentUriFiltersIsMutable();
        this.documentUriFilters_.remove(index);
    }

    @Override
    public boolean hasCreationTimestampMs() {
        // Bit 4 is the presence bit of the start timestamp field.
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public long getCreationTimestampMs() {
        // Reads the java-to-native start timestamp field, so it returns whatever
        // setJavaToNativeStartTimestampMs stored, or 0 after a clear.
        return this.javaToNativeStartTimestampMs_;
    }

    public final void setJavaToNativeStartTimestampMs(long value) {
        // Sets the presence bit as well as the value, so a timestamp of 0 still counts as present.
        this.bitField0_ |= 4;
        this.javaToNativeStartTimestampMs_ = value;
    }

    public final void clearJavaToNativeStartTimestampMs() {
        // -5 clears only bit 4; for example 4 | 16 = 20 becomes 20 & -5 = 16.
        this.bitField0_ &= -5;
        this.javaToNativeStartTimestampMs_ = 0;
    }

    @Override
    public boolean hasJoinSpec() {
        // Bit 8 marks a join spec that was set or merged; it is independent of whether that spec
        // equals the default.
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public JoinSpecProto getJoinSpec() {
        JoinSpecProto joinSpecProto = this.joinSpec_;
        // Falls back to JoinSpecProto.getDefault() while the field is null, so callers can read
        // nested values without a null check.
        return joinSpecProto == null ? JoinSpecProto.getDefault() : joinSpecProto;
    }

    public final void setJoinSpec(JoinSpecProto value) {
        // A null value throws before the field or bit 8 changes.
        value.getClass();
        this.joinSpec_ = value;
        this.bitField0_ |= 8;
    }

    public final void mergeJoinSpec(JoinSpecProto value) {
        value.getClass();
        JoinSpecProto joinSpecProto = this.joinSpec_;
        // With no join spec, or one that is the default object by identity, the given value is
        // adopted as is, with no merge work.
        if (joinSpecProto == null || joinSpecProto == JoinSpecProto.getDefault()) {
            this.joinSpec_ = value;
        } else {
            // Otherwise copies the current spec into a builder, merges the given one over it and
            // keeps the partial build, so fields set in value overwrite those of the current spec
            // and the rest are kept.
            this.joinSpec_ = JoinSpecProto.newBuilder(this.joinSpec_).mergeFrom(value).buildPartial();
        }
        // Bit 8 is set on both paths, so hasJoinSpec is true after any merge.
        this.bitField0_ |= 8;
    }

    public final void clearJoinSpec() {
        // Resetting to null rather than the default keeps getJoinSpec's fallback and
        // mergeJoinSpec's adopt path working.
        this.joinSpec_ = null;
        this.bitField0_ &= -9;
    }

    @Override
    public List<String> getEnabledFeatures() {
        // Returns the stored enabled feature list object, not a copy.
        return this.enabledFeatures_;
    }

    @Override
    public int getEnabledFeatureCount() {
        return this.enabledFeatures_.size();
    }

    public final void setEnabledFeatures(int index, String value) {
        // Null is rejected before the list is copied or changed.
        value.getClass();
        ensureEnabledFeaturesIsMutable();
        this.enabledFeatures_.set(index, value);
    }

    public final void addEnabledFeatures(String value) {
        value.getClass();
        ensureEnabledFeaturesIsMutable();
        this.enabledFeatures_.add(value);
    }

    /**
     * Private, yet reachable from the nested builder; it appends the values after the existing
     * features.
     */
    private void addAllEnabledFeatures(Iterable<String> values) {
        ensureEnabledFeaturesIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.enabledFeatures_);
    }

    /**
     * Resets to the shared empty list, so the next add makes a new modifiable copy.
     */
    private void clearEnabledFeatures() {
        this.enabledFeatures_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addEnabledFeaturesBytes(ByteString value) {
        // Decodes the bytes as UTF-8 before appending; a null argument throws during decoding and
        // adds nothing.
        ensureEnabledFeaturesIsMutable();
        this.enabledFeatures_.add(value.toStringUtf8());
    }

    @Override
    public String getEnabledFeature(int index) {
        return this.enabledFeatures_.get(index);
    }

    @Override
    public ByteString getEnabledFeatureBytes(int index) {
        return ByteString.copyFromUtf8(this.enabledFeatures_.get(index));
    }

    /**
     * Copy-before-first-write guard for the enabled feature list, used by every writer above.
     */
    private void ensureEnabledFeaturesIsMutable() {
        com.google.android.icing.protobuf.Internal.ProtobufList<String> tmp = this.enabledFeatures_;
        if (!tmp.isModifiable()) {
            this.enabledFeatures_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override
    public boolean hasUseReadOnlySearch() {
        // Bit 16 tells an explicitly set flag apart from the true default.
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean getUseReadOnlySearch() {
        // Returns true while the flag was never set, because the field starts as true.
        return this.useReadOnlySearch_;
    }

    public final void setUseReadOnlySearch(boolean value) {
        // Sets bit 16 even when the value matches the default, so hasUseReadOnlySearch becomes
        // true.
        this.bitField0_ |= 16;
        this.useReadOnlySearch_ = value;
    }

    public final void clearUseReadOnlySearch() {
        // -17 clears only bit 16, and the value goes back to true rather than false.
        this.bitField0_ &= -17;
        this.useReadOnlySearch_ = true;
    }

    @Override
    public List<TypePropertyMask> getTypePropertyFiltersList() {
        return this.typePropertyFilters_;
    }

    /**
     * Returns the same list object as getTypePropertyFiltersList, typed by the OrBuilder
     * interface.
     */
    public List<? extends TypePropertyMaskOrBuilder> getTypePropertyFiltersOrBuilderList() {
        return this.typePropertyFilters_;
    }

    @Override
    public int getTypePropertyFiltersCount() {
        return this.typePropertyFilters_.size();
    }

    @Override
    public TypePropertyMask getTypePropertyFilters(int index) {
        return this.typePropertyFilters_.get(index);
    }

    public TypePropertyMaskOrBuilder getTypePropertyFiltersOrBuilder(int index) {
        return this.typePropertyFilters_.get(index);
    }

    /**
     * Copy-before-first-write guard for the type property filter list.
     */
    public final void ensureTypePropertyFiltersIsMutable() {
        com.google.android.icing.protobuf.Internal.ProtobufList<TypePropertyMask> tmp = this.typePropertyFilters_;
        if (!tmp.isModifiable()) {
            this.typePropertyFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setTypePropertyFilters(int index, TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyFiltersIsMutable();
        this.typePropertyFilters_.set(index, value);
    }

    public final void addTypePropertyFilters(TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyFiltersIsMutable();
        this.typePropertyFilters_.add(value);
    }

    /**
     * Inserts at index, shifting later masks up; index may equal the size to append.
     */
    public final void addTypePropertyFilters(int index, TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyFiltersIsMutable();
        this.typePropertyFilters_.add(index, value);
    }

    public final void addAllTypePropertyFilters(Iterable<? extends TypePropertyMask> values) {
        ensureTypePropertyFiltersIsMutable();
        // The list is made modifiable before the values are appended in iteration order.
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.typePropertyFilters_);
    }

    public final void clearTypePropertyFilters() {
        // Resets to the shared empty list; the previous list object is left as it was.
        this.typePropertyFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeTypePropertyFilters(int index) {
        // Needs the modifiable copy before removing, because the stored list may be immutable.
        ensureTypePropertyFiltersIsMutable();
        this.typePropertyFilters_.remove(index);
    }

    @Override
    public List<PropertyProto.VectorProto> getEmbeddingQueryVectorsList() {
        return this.embeddingQueryVectors_;
    }

    /**
     * Returns the same stored vector list typed by the VectorOrBuilder interface.
     */
    public List<? extends PropertyProto.VectorOrBuilder> getEmbeddingQueryVectorsOrBuilderList() {
        return this.embeddingQueryVectors_;
    }

    @Override
    public int getEmbeddingQueryVectorsCount() {
        return this.embeddingQueryVectors_.size();
    }

    @Override
    public PropertyProto.VectorProto getEmbeddingQueryVectors(int index) {
        return this.embeddingQueryVectors_.get(index);
    }

    public PropertyProto.VectorOrBuilder getEmbeddingQueryVectorsOrBuilder(int index) {
        return this.embeddingQueryVectors_.get(index);
    }

    /**
     * Copy-before-first-write guard for the embedding query vector list.
     */
    public final void ensureEmbeddingQueryVectorsIsMutable() {
        com.google.android.icing.protobuf.Internal.ProtobufList<PropertyProto.VectorProto> tmp = this.embeddingQueryVectors_;
        if (!tmp.isModifiable()) {
            this.embeddingQueryVectors_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Overwrites an existing vector; null throws before the list is copied.
     */
    public final void setEmbeddingQueryVectors(int index, PropertyProto.VectorProto value) {
        value.getClass();
        ensureEmbeddingQueryVectorsIsMutable();
        this.embeddingQueryVectors_.set(index, value);
    }

    public final void addEmbeddingQueryVectors(PropertyProto.VectorProto value) {
        value.getClass();
        ensureEmbeddingQueryVectorsIsMutable();
        this.embeddingQueryVectors_.add(value);
    }

    /**
     * Inserts at index; for a list of two vectors, index 2 appends and index 3 throws.
     */
    public final void addEmbeddingQueryVectors(int index, PropertyProto.VectorProto value) {
        value.getClass();
        ensureEmbeddingQueryVectorsIsMutable();
        this.embeddingQueryVectors_.add(index, value);
    }

    /**
     * Appends every given vector after the existing ones in iteration order.
     */
    public final void addAllEmbeddingQueryVectors(Iterable<? extends PropertyProto.VectorProto> values) {
        ensureEmbeddingQueryVectorsIsMutable();
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.embeddingQueryVectors_);
    }

    public final void clearEmbeddingQueryVectors() {
        // Resets to the shared empty list, so the next add copies it into a modifiable one.
        this.embeddingQueryVectors_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeEmbeddingQueryVectors(int index) {
        // Removes the vector at index and shifts later vectors down; an index out of range throws.
        ensureEmbeddingQueryVectorsIsMutable();
        this.embeddingQueryVectors_.remove(index);
    }

    @Override
    public boolean hasEmbeddingQueryMetricType() {
        // Bit 32 marks an explicitly set metric type, even when the stored number is 0.
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public EmbeddingQueryMetricType.Code getEmbeddingQueryMetricType() {
        // For example, a stored 3 gives EUCLIDEAN, while a stored 4 makes forNumber return null
        // and the getter returns UNKNOWN.
        EmbeddingQueryMetricType.Code result = EmbeddingQueryMetricType.Code.forNumber(this.embeddingQueryMetricType_);
        return result == null ? EmbeddingQueryMetricType.Code.UNKNOWN : result;
    }

    /**
     * Private but called by the nested builder; a null value throws on getNumber before bit 32 is
     * set.
     */
    private void setEmbeddingQueryMetricTypeValue(EmbeddingQueryMetricType.Code value) {
        this.embeddingQueryMetricType_ = value.getNumber();
        this.bitField0_ |= 32;
    }

    private void clearEmbeddingQueryMetricType() {
        // -33 clears only bit 32; for example 33 & -33 = 1, and the number returns to 0, the
        // UNKNOWN constant.
        this.bitField0_ &= -33;
        this.embeddingQueryMetricType_ = 0;
    }

    @Override
    public List<String> getQueryParameterStringsList() {
        // Returns the stored query parameter list object, not a copy.
        return this.queryParameterStrings_;
    }

    @Override
    public int getQueryParameterStringsCount() {
        return this.queryParameterStrings_.size();
    }

    @Override
    public String getQueryParameterStrings(int index) {
        return this.queryParameterStrings_.get(index);
    }

    /**
     * Reads queryParameterStrings_, not the enabled features, and encodes the string at index as
     * UTF-8.
     */
    @Override
    public ByteString getEnabledFeatureBytes2(int index) {
        return ByteString.copyFromUtf8(this.queryParameterStrings_.get(index));
    }

    /**
     * Copy-before-first-write guard for the query parameter string list.
     */
    public final void ensureQueryParameterStringsIsMutable() {
        com.google.android.icing.protobuf.Internal.ProtobufList<String> tmp = this.queryParameterStrings_;
        if (!tmp.isModifiable()) {
            this.queryParameterStrings_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setQueryParameterStrings(int index, String value) {
        // Null is rejected before the list is copied; the index must already exist.
        value.getClass();
        ensureQueryParameterStringsIsMutable();
        this.queryParameterStrings_.set(index, value);
    }

    public final void addQueryParameterStrings(String value) {
        value.getClass();
        ensureQueryParameterStringsIsMutable();
        this.queryParameterStrings_.add(value);
    }

    public final void addAllQueryParameterStrings(Iterable<String> values) {
        ensureQueryParameterStringsIsMutable();
        // Makes the list modifiable, then appends the values in iteration order.
        com.google.android.icing.protobuf.AbstractMessageLite.addAll(values, this.queryParameterStrings_);
    }

    public final void clearQueryParameterStrings() {
        // Resets to the shared empty list, so an earlier view of the old list keeps its strings.
        this.queryParameterStrings_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addQueryParameterStringsBytes(ByteString value) {
        // Decodes the bytes as UTF-8 and appends the text; a null argument throws during decoding.
        ensureQueryParameterStringsIsMutable();
        this.queryParameterStrings_.add(value.toStringUtf8());
    }

    /**
     * Returns the same object as getDefaultInstance; clearQuery reads the default query from here.
     */
    public static SearchSpecProto getDefaultSearchSpec() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType into the GET_PARSER branch, so every caller shares one parser.
     */
    public static Parser<SearchSpecProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SearchSpecProto();
            case NEW_BUILDER:
                return new SearchSpecProtoBuilder();
            case BUILD_MESSAGE_INFO:
                // Lists bitField0_ first, then each field's storage name in ascending field
                // number, with an enum verifier after each enum field and an element class after
                // each repeated message field; renaming a field or reordering these entries
                // changes how the runtime maps wire data onto the fields.
                Object[] objects = {"bitField0_", "query_", "termMatchType_", TermMatchType.Code.internalGetVerifier(), "namespaceFilters_", "schemaTypeFilters_", "javaToNativeStartTimestampMs_", "joinSpec_", "enabledFeatures_", "useReadOnlySearch_", "typePropertyFilters_", TypePropertyMask.class, "embeddingQueryVectors_", PropertyProto.VectorProto.class, "embeddingQueryMetricType_", EmbeddingQueryMetricType.Code.internalGetVerifier(), "queryParameterStrings_", "documentUriFilters_", NamespaceDocumentUris.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates the shared parser with double-checked locking.
                Parser<SearchSpecProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchSpecProto.class) {
                        // Re-reading under the lock stops two threads from each installing a
                        // parser when both saw null at the first check.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // A constant 1 means the initialization check always passes for this message.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized because the answer above never changes.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
