/*
 * Defines a protobuf-lite message made of a prefix string, an int count, an optional scoring
 * sub-message, an embedding metric code, and repeated lists of strings, masks, vectors and p0_2
 * entries. Singular fields record whether they are set in bits of bitField0_. Repeated fields
 * start as a shared empty list and are copied into a mutable list on their first write. The nested
 * Builder forwards reads to its wrapped instance, calls copyOnWrite before each write, then calls
 * the message's own mutators. Parsing, building and encoding run through GeneratedMessageLite,
 * which reads the field layout from dynamicMethod and starts from DEFAULT_INSTANCE.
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

import app.index.SuggestionOrBuilder;
import index.TypePropertyMaskOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Instances come from Builder, newBuilder or the parse methods. The public *_FIELD_NUMBER
 * constants hold each field's tag number: prefix is 1 and enabledFeatures is 11, for example.
 */
public final class SuggestionSpecProto extends GeneratedMessageLite<SuggestionSpecProto, SuggestionSpecProto.Builder> implements SuggestionSpecProtoOrBuilder {
    public static final int DOCUMENT_URI_FILTERS_FIELD_NUMBER = 5;
    public static final int EMBEDDING_QUERY_METRIC_TYPE_FIELD_NUMBER = 9;
    public static final int EMBEDDING_QUERY_VECTORS_FIELD_NUMBER = 8;
    public static final int ENABLED_FEATURES_FIELD_NUMBER = 11;
    public static final int NAMESPACE_FILTERS_FIELD_NUMBER = 2;
    public static final int NUM_TO_RETURN_FIELD_NUMBER = 3;
    /**
     * Empty message created once in the static initializer. It is the template for new builders
     * and for parsing, and getDefaultInstance returns it.
     */
    private static final SuggestionSpecProto DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER branch of dynamicMethod. It is volatile so the
     * double-checked locking there never hands another thread a partly published parser.
     */
    private static volatile Parser<SuggestionSpecProto> PARSER;
    public static final int PREFIX_FIELD_NUMBER = 1;
    public static final int QUERY_PARAMETER_STRINGS_FIELD_NUMBER = 10;
    public static final int SCHEMA_TYPE_FILTERS_FIELD_NUMBER = 6;
    public static final int SCORING_SPEC_FIELD_NUMBER = 4;
    public static final int TYPE_PROPERTY_FILTERS_FIELD_NUMBER = 7;
    /**
     * Presence bits for the singular fields: 1 for prefix, 2 for numToReturn, 4 for scoringSpec
     * and 8 for embeddingQueryMetricType. A value of 10 (8 + 2) means only numToReturn and the
     * metric type were set. Repeated fields have no bit; an empty list counts as absent.
     */
    private int bitField0_;
    private Internal.ProtobufList<p0_2> documentUriFilters_;
    /**
     * Holds the enum's wire number, not the enum object, so a number with no matching Code still
     * survives in the field. The getter maps such a number to UNKNOWN.
     */
    private int embeddingQueryMetricType_;
    private Internal.ProtobufList<PropertyProto.VectorProto> embeddingQueryVectors_;
    private Internal.ProtobufList<String> enabledFeatures_;
    private Internal.ProtobufList<String> namespaceFilters_;
    private int numToReturn_;
    /**
     * Set by the constructor and never assigned null here, because setPrefix rejects null and
     * clearPrefix copies the default instance's value.
     */
    private String prefix_;
    private Internal.ProtobufList<String> queryParameterStrings_;
    private Internal.ProtobufList<String> schemaTypeFilters_;
    /**
     * Stays null until set or merged. getScoringSpec turns null into the default instance, and
     * clearScoringSpec puts null back.
     */
    private SuggestionScoringSpecProto scoringSpec_;
    private Internal.ProtobufList<TypePropertyMask> typePropertyFilters_;

    /**
     * Keeps a working copy of the message in the inherited instance field. copyOnWrite, from
     * GeneratedMessageLite.Builder, stops a write from reaching a message that build has already
     * returned, so every mutator below calls it before changing instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SuggestionSpecProto, Builder> implements SuggestionSpecProtoOrBuilder {
        public Builder() {
            // Passing DEFAULT_INSTANCE lets the base class derive the first working instance from
            // the empty template.
            super(SuggestionSpecProto.DEFAULT_INSTANCE);
        }

        @Override
        public int getNamespaceFiltersCount() {
            return instance.getNamespaceFiltersCount();
        }

        @Override
        public String getNamespaceFilters(int index) {
            // The list's get throws IndexOutOfBoundsException for an index outside 0 to count
            // minus 1.
            return instance.getNamespaceFilters(index);
        }

        @Override
        public ByteString getNamespaceFiltersBytes(int index) {
            // Produces a new UTF-8 ByteString on each call. It does not return cached bytes.
            return instance.getNamespaceFiltersBytes(index);
        }

        /**
         * The index must already exist. set replaces an element and never grows the list.
         */
        public Builder setNamespaceFilters(int i, String str) {
            // Must come before the delegate call. Without it, the change could reach a message
            // this builder already produced.
            copyOnWrite();
            instance.setNamespaceFilters(i, str);
            return this;
        }

        /**
         * The message side swaps in a new empty list instead of clearing the old one, so messages
         * that still share the old list keep their entries.
         */
        public Builder clearNamespaceFilters() {
            copyOnWrite();
            instance.clearNamespaceFilters();
            return this;
        }

        /**
         * The bytes are decoded as UTF-8 and stored as a String, the same as the String-based add.
         */
        public Builder addNamespaceFiltersBytes(ByteString byteString) {
            copyOnWrite();
            instance.addNamespaceFiltersBytes(byteString);
            return this;
        }

        @Override
        public List<String> getNamespaceFiltersList() {
            // Wrapped read-only so callers cannot change the instance's list directly and skip
            // copyOnWrite.
            return Collections.unmodifiableList(instance.getNamespaceFiltersList());
        }

        public Builder addNamespaceFilters(String str) {
            copyOnWrite();
            instance.addNamespaceFilters(str);
            return this;
        }

        /**
         * Appends in iteration order after any existing entries. Duplicates are kept as they are.
         */
        public Builder addAllNamespaceFilters(Iterable<String> iterable) {
            copyOnWrite();
            instance.addAllNamespaceFilters(iterable);
            return this;
        }

        @Override
        public int getSchemaTypeFiltersCount() {
            return instance.getSchemaTypeFiltersCount();
        }

        @Override
        public String getSchemaTypeFilters(int index) {
            return instance.getSchemaTypeFilters(index);
        }

        @Override
        public ByteString getSchemaTypeFiltersBytes(int index) {
            return instance.getSchemaTypeFiltersBytes(index);
        }

        /**
         * Same rule as setNamespaceFilters: the index must be within the current list.
         */
        public Builder setSchemaTypeFilters(int i, String str) {
            copyOnWrite();
            instance.setSchemaTypeFilters(i, str);
            return this;
        }

        public Builder clearSchemaTypeFilters() {
            copyOnWrite();
            instance.clearSchemaTypeFilters();
            return this;
        }

        /**
         * Decodes the bytes as UTF-8 before appending to the schema type list.
         */
        public Builder addSchemaTypeFiltersBytes(ByteString byteString) {
            copyOnWrite();
            instance.addSchemaTypeFiltersBytes(byteString);
            return this;
        }

        @Override
        public List<String> getSchemaTypeFiltersList() {
            // Read-only view, for the same reason as the namespace list getter.
            return Collections.unmodifiableList(instance.getSchemaTypeFiltersList());
        }

        public Builder addSchemaTypeFilters(String str) {
            copyOnWrite();
            instance.addSchemaTypeFilters(str);
            return this;
        }

        public Builder addAllSchemaTypeFilters(Iterable<String> iterable) {
            copyOnWrite();
            instance.addAllSchemaTypeFilters(iterable);
            return this;
        }

        @Override
        public int getTypePropertyFiltersCount() {
            return instance.getTypePropertyFiltersCount();
        }

        @Override
        public TypePropertyMask getTypePropertyFilters(int i) {
            return instance.getTypePropertyFilters(i);
        }

        @Override
        public List<TypePropertyMask> getTypePropertyFiltersList() {
            return Collections.unmodifiableList(instance.getTypePropertyFiltersList());
        }

        public Builder setTypePropertyFilters(int i, TypePropertyMask value) {
            copyOnWrite();
            instance.setTypePropertyFilters(i, value);
            return this;
        }

        /**
         * Calls build on the given builder first and stores the result, so later changes to that
         * builder do not show up in this message.
         */
        public Builder setTypePropertyFilters(int i, TypePropertyMask.Builder builderForValue) {
            copyOnWrite();
            instance.setTypePropertyFilters(i, builderForValue.build());
            return this;
        }

        public Builder addTypePropertyFilters(TypePropertyMask value) {
            copyOnWrite();
            instance.addTypePropertyFilters(value);
            return this;
        }

        /**
         * Inserts at index and moves later entries up by one. index may equal the count, which
         * appends.
         */
        public Builder addTypePropertyFilters(int i, TypePropertyMask value) {
            copyOnWrite();
            instance.addTypePropertyFilters(i, value);
            return this;
        }

        public Builder addTypePropertyFilters(TypePropertyMask.Builder builderForValue) {
            copyOnWrite();
            instance.addTypePropertyFilters(builderForValue.build());
            return this;
        }

        public Builder addTypePropertyFilters(int i, TypePropertyMask.Builder builderForValue) {
            copyOnWrite();
            instance.addTypePropertyFilters(i, builderForValue.build());
            return this;
        }

        /**
         * Works like the other addAll methods: appends in iteration order and keeps duplicates.
         */
        public Builder addAllTypePropertyFilters(Iterable<? extends TypePropertyMask> iterable) {
            copyOnWrite();
            instance.addAllTypePropertyFilters(iterable);
            return this;
        }

        public Builder clearTypePropertyFilters() {
            copyOnWrite();
            instance.clearTypePropertyFilters();
            return this;
        }

        /**
         * Removes the mask at index and moves later entries down, so later indices drop by one.
         */
        public Builder removeTypePropertyFilters(int i) {
            copyOnWrite();
            instance.removeTypePropertyFilters(i);
            return this;
        }

        @Override
        public int getQueryParameterStringsCount() {
            return instance.getQueryParameterStringsCount();
        }

        @Override
        public String getQueryParameterStrings(int index) {
            return instance.getQueryParameterStrings(index);
        }

        @Override
        public ByteString getQueryParameterStringsBytes(int index) {
            return instance.getQueryParameterStringsBytes(index);
        }

        /**
         * Replaces an existing query parameter string. The index must already exist.
         */
        public Builder setQueryParameterStrings(int i, String str) {
            copyOnWrite();
            instance.setQueryParameterStrings(i, str);
            return this;
        }

        public Builder clearQueryParameterStrings() {
            copyOnWrite();
            instance.clearQueryParameterStrings();
            return this;
        }

        public Builder addQueryParameterStrings(String str) {
            copyOnWrite();
            instance.addQueryParameterStrings(str);
            return this;
        }

        /**
         * Bytes are decoded as UTF-8 before they are stored.
         */
        public Builder addQueryParameterStringsBytes(ByteString byteString) {
            copyOnWrite();
            instance.addQueryParameterStringsBytes(byteString);
            return this;
        }

        public Builder addAllQueryParameterStrings(Iterable<String> iterable) {
            copyOnWrite();
            instance.addAllQueryParameterStrings(iterable);
            return this;
        }

        @Override
        public List<String> getQueryParameterStringsList() {
            // Read-only view over the instance's list.
            return Collections.unmodifiableList(instance.getQueryParameterStringsList());
        }

        public Builder setEmbeddingQueryVectors(int i, PropertyProto.VectorProto value) {
            copyOnWrite();
            instance.setEmbeddingQueryVectors(i, value);
            return this;
        }

        /**
         * The builder is built at call time. Only that snapshot is stored.
         */
        public Builder setEmbeddingQueryVectors(int i, PropertyProto.VectorProto.Builder builderForValue) {
            copyOnWrite();
            instance.setEmbeddingQueryVectors(i, builderForValue.build());
            return this;
        }

        public Builder addEmbeddingQueryVectors(PropertyProto.VectorProto value) {
            copyOnWrite();
            instance.addEmbeddingQueryVectors(value);
            return this;
        }

        /**
         * Insertion follows the same index rules as addTypePropertyFilters(int, ...).
         */
        public Builder addEmbeddingQueryVectors(int i, PropertyProto.VectorProto value) {
            copyOnWrite();
            instance.addEmbeddingQueryVectors(i, value);
            return this;
        }

        public Builder addEmbeddingQueryVectors(PropertyProto.VectorProto.Builder builderForValue) {
            copyOnWrite();
            instance.addEmbeddingQueryVectors(builderForValue.build());
            return this;
        }

        public Builder addEmbeddingQueryVectors(int i, PropertyProto.VectorProto.Builder builderForValue) {
            copyOnWrite();
            instance.addEmbeddingQueryVectors(i, builderForValue.build());
            return this;
        }

        public Builder addAllEmbeddingQueryVectors(Iterable<? extends PropertyProto.VectorProto> iterable) {
            copyOnWrite();
            instance.addAllEmbeddingQueryVectors(iterable);
            return this;
        }

        public Builder clearEmbeddingQueryVectors() {
            copyOnWrite();
            instance.clearEmbeddingQueryVectors();
            return this;
        }

        /**
         * Later vectors move down one position after the removal.
         */
        public Builder removeEmbeddingQueryVectors(int i) {
            copyOnWrite();
            instance.removeEmbeddingQueryVectors(i);
            return this;
        }

        @Override
        public boolean hasEmbeddingQueryMetricType() {
            // Reports the presence bit, not whether the stored number is non-zero.
            return instance.hasEmbeddingQueryMetricType();
        }

        @Override
        public SearchSpecProto.EmbeddingQueryMetricType.Code getEmbeddingQueryMetricType() {
            return instance.getEmbeddingQueryMetricType();
        }

        /**
         * Stores value.getNumber(), so a null value throws before any state changes on the
         * instance.
         */
        public Builder setEmbeddingQueryMetricType(SearchSpecProto.EmbeddingQueryMetricType.Code value) {
            copyOnWrite();
            instance.setEmbeddingQueryMetricType(value);
            return this;
        }

        /**
         * Clears bit 8 and resets the stored number to 0.
         */
        public Builder clearEmbeddingQueryMetricType() {
            copyOnWrite();
            instance.clearEmbeddingQueryMetricType();
            return this;
        }

        @Override
        public PropertyProto.VectorProto getEmbeddingQueryVectors(int i) {
            return instance.getEmbeddingQueryVectors(i);
        }

        @Override
        public int getEmbeddingQueryVectorsCount() {
            return instance.getEmbeddingQueryVectorsCount();
        }

        @Override
        public List<PropertyProto.VectorProto> getEmbeddingQueryVectorsList() {
            // Read-only view of the vector list.
            return Collections.unmodifiableList(instance.getEmbeddingQueryVectorsList());
        }

        public Builder addDocumentUriFilters(p0_2 value) {
            copyOnWrite();
            instance.addDocumentUriFilters(value);
            return this;
        }

        public Builder addDocumentUriFilters(int i, p0_2 value) {
            copyOnWrite();
            instance.addDocumentUriFilters(i, value);
            return this;
        }

        /**
         * Calls build on the given com.google.android.icing.proto.Builder and adds the result.
         * Later changes to that builder are not seen.
         */
        public Builder addDocumentUriFilters(com.google.android.icing.proto.Builder builderForValue) {
            copyOnWrite();
            instance.addDocumentUriFilters(builderForValue.build());
            return this;
        }

        /**
         * Inserts the built value at index. index may range from 0 to the current count.
         */
        public Builder addDocumentUriFilters(int i, com.google.android.icing.proto.Builder builderForValue) {
            copyOnWrite();
            instance.addDocumentUriFilters(i, builderForValue.build());
            return this;
        }

        public Builder addAllDocumentUriFilters(Iterable<? extends p0_2> iterable) {
            copyOnWrite();
            instance.addAllDocumentUriFilters(iterable);
            return this;
        }

        /**
         * Replaces the p0_2 list with the shared empty list.
         */
        public Builder clearDocumentUriFilters() {
            copyOnWrite();
            instance.clearDocumentUriFilters();
            return this;
        }

        @Override
        public int getEnabledFeaturesCount() {
            return instance.getEnabledFeaturesCount();
        }

        @Override
        public String getEnabledFeatures(int index) {
            return instance.getEnabledFeatures(index);
        }

        @Override
        public ByteString getEnabledFeaturesBytes(int index) {
            return instance.getEnabledFeaturesBytes(index);
        }

        /**
         * Replaces an existing feature string. It does not add one.
         */
        public Builder setEnabledFeatures(int i, String str) {
            copyOnWrite();
            instance.setEnabledFeatures(i, str);
            return this;
        }

        public Builder clearEnabledFeatures() {
            copyOnWrite();
            instance.clearEnabledFeatures();
            return this;
        }

        /**
         * The bytes are decoded as UTF-8 before they are appended.
         */
        public Builder addEnabledFeaturesBytes(ByteString byteString) {
            copyOnWrite();
            instance.addEnabledFeaturesBytes(byteString);
            return this;
        }

        @Override
        public List<String> getEnabledFeaturesList() {
            // Read-only view of the feature list.
            return Collections.unmodifiableList(instance.getEnabledFeaturesList());
        }

        public Builder addEnabledFeatures(String str) {
            copyOnWrite();
            instance.addEnabledFeatures(str);
            return this;
        }

        public Builder addAllEnabledFeatures(Iterable<String> iterable) {
            copyOnWrite();
            instance.addAllEnabledFeatures(iterable);
            return this;
        }

        @Override
        public int getDocumentUriFiltersCount() {
            return instance.getDocumentUriFiltersCount();
        }

        @Override
        public p0_2 getDocumentUriFilters(int index) {
            return instance.getDocumentUriFilters(index);
        }

        @Override
        public List<p0_2> getDocumentUriFiltersList() {
            // Read-only view of the p0_2 list.
            return Collections.unmodifiableList(instance.getDocumentUriFiltersList());
        }

        public Builder setDocumentUriFilters(int i, p0_2 value) {
            copyOnWrite();
            instance.setDocumentUriFilters(i, value);
            return this;
        }

        /**
         * Builds the given builder and stores the result at an existing index.
         */
        public Builder setDocumentUriFilters(int i, com.google.android.icing.proto.Builder builderForValue) {
            copyOnWrite();
            instance.setDocumentUriFilters(i, builderForValue.build());
            return this;
        }

        /**
         * Removes the entry and moves later entries down by one.
         */
        public Builder removeDocumentUriFilters(int i) {
            copyOnWrite();
            instance.removeDocumentUriFilters(i);
            return this;
        }

        @Override
        public boolean hasPrefix() {
            // Returns true only after setPrefix or setPrefixBytes, even if the value set equals
            // the default.
            return instance.hasPrefix();
        }

        @Override
        public String getPrefix() {
            return instance.getPrefix();
        }

        @Override
        public ByteString getPrefixBytes() {
            return instance.getPrefixBytes();
        }

        public Builder setPrefix(String value) {
            copyOnWrite();
            instance.setPrefix(value);
            return this;
        }

        /**
         * Decodes the bytes as UTF-8 and marks prefix as present.
         */
        public Builder setPrefixBytes(ByteString value) {
            copyOnWrite();
            instance.setPrefixBytes(value);
            return this;
        }

        /**
         * Clears the presence bit and restores the default prefix.
         */
        public Builder clearPrefix() {
            copyOnWrite();
            instance.clearPrefix();
            return this;
        }

        @Override
        public boolean hasNumToReturn() {
            // Separate from the value: getNumToReturn returns 0 whether the field was never set or
            // was set to 0.
            return instance.hasNumToReturn();
        }

        @Override
        public int getNumToReturn() {
            return instance.getNumToReturn();
        }

        /**
         * Accepts any int, including zero and negative values. No range check is made here.
         */
        public Builder setNumToReturn(int i) {
            copyOnWrite();
            instance.setNumToReturn(i);
            return this;
        }

        public Builder clearNumToReturn() {
            copyOnWrite();
            instance.clearNumToReturn();
            return this;
        }

        @Override
        public boolean hasScoringSpec() {
            return instance.hasScoringSpec();
        }

        @Override
        public SuggestionScoringSpecProto getScoringSpec() {
            return instance.getScoringSpec();
        }

        /**
         * Replaces the whole sub-message. mergeScoringSpec combines it with the existing one
         * instead.
         */
        public Builder setScoringSpec(SuggestionScoringSpecProto value) {
            copyOnWrite();
            instance.setScoringSpec(value);
            return this;
        }

        /**
         * The builder is built now. Later edits to it do not reach this spec.
         */
        public Builder setScoringSpec(SuggestionScoringSpecProto.Builder builderForValue) {
            copyOnWrite();
            instance.setScoringSpec(builderForValue.build());
            return this;
        }

        /**
         * See the message-side mergeScoringSpec for how an empty or default spec is handled.
         */
        public Builder mergeScoringSpec(SuggestionScoringSpecProto value) {
            copyOnWrite();
            instance.mergeScoringSpec(value);
            return this;
        }

        /**
         * Resets the sub-message to null and clears bit 4.
         */
        public Builder clearScoringSpec() {
            copyOnWrite();
            instance.clearScoringSpec();
            return this;
        }
    }

    /**
     * No presence bits are set, so every has-method returns false. Every repeated field shares the
     * library's immutable empty list until its first write.
     */
    public SuggestionSpecProto() {
        this.prefix_ = "";
        this.namespaceFilters_ = GeneratedMessageLite.emptyProtobufList();
        this.documentUriFilters_ = GeneratedMessageLite.emptyProtobufList();
        this.schemaTypeFilters_ = GeneratedMessageLite.emptyProtobufList();
        this.typePropertyFilters_ = GeneratedMessageLite.emptyProtobufList();
        this.embeddingQueryVectors_ = GeneratedMessageLite.emptyProtobufList();
        this.queryParameterStrings_ = GeneratedMessageLite.emptyProtobufList();
        this.enabledFeatures_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public boolean hasPrefix() {
        // Tests bit 1 of bitField0_.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public String getPrefix() {
        return this.prefix_;
    }

    @Override
    public ByteString getPrefixBytes() {
        // Encodes the current prefix as UTF-8 on every call.
        return ByteString.copyFromUtf8(this.prefix_);
    }

    public final void setPrefix(String value) {
        // getClass throws NullPointerException for null before the presence bit is set, so a
        // failed call leaves the message unchanged.
        value.getClass();
        this.bitField0_ |= 1;
        this.prefix_ = value;
    }

    public final void setPrefixBytes(ByteString value) {
        // A null value fails here, before the presence bit is set.
        this.prefix_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    public final void clearPrefix() {
        // -2 is every bit except bit 1. For example, 7 & -2 = 6, which clears only the prefix bit.
        this.bitField0_ &= -2;
        // Copies the value from the default instance so the cleared prefix matches a freshly built
        // message.
        this.prefix_ = getDefaultInstance().getPrefix();
    }

    @Override
    public List<String> getNamespaceFiltersList() {
        // Returns the stored list itself, not a copy. The Builder wraps it read-only before
        // handing it out.
        return this.namespaceFilters_;
    }

    @Override
    public int getNamespaceFiltersCount() {
        return this.namespaceFilters_.size();
    }

    @Override
    public String getNamespaceFilters(int index) {
        return this.namespaceFilters_.get(index);
    }

    @Override
    public ByteString getNamespaceFiltersBytes(int index) {
        // Returns a new UTF-8 ByteString for the element at index.
        return ByteString.copyFromUtf8(this.namespaceFilters_.get(index));
    }

    /**
     * Copy-on-first-write for the namespace list. Each mutator below calls this before changing
     * the list.
     */
    private void ensureNamespaceFiltersIsMutable() {
        Internal.ProtobufList<String> tmp = this.namespaceFilters_;
        // Returns false for the shared empty list set by the constructor and the clear methods. A
        // copy is made only in that case, so repeated adds reuse one mutable list.
        if (!tmp.isModifiable()) {
            this.namespaceFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setNamespaceFilters(int index, String value) {
        // The null check comes before ensureNamespaceFiltersIsMutable so that a null argument
        // causes no copy at all.
        value.getClass();
        ensureNamespaceFiltersIsMutable();
        this.namespaceFilters_.set(index, value);
    }

    private void addNamespaceFilters(String value) {
        value.getClass();
        ensureNamespaceFiltersIsMutable();
        this.namespaceFilters_.add(value);
    }

    private void addAllNamespaceFilters(Iterable<String> values) {
        ensureNamespaceFiltersIsMutable();
        // Copies the list first if needed, then hands the elements to AbstractMessageLite.addAll
        // to append.
        AbstractMessageLite.addAll(values, this.namespaceFilters_);
    }

    private void clearNamespaceFilters() {
        // Assigning the empty list instead of clearing in place leaves other holders of the old
        // list unaffected.
        this.namespaceFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addNamespaceFiltersBytes(ByteString value) {
        ensureNamespaceFiltersIsMutable();
        // No explicit null check. A null ByteString fails at toStringUtf8, after the list may
        // already have been copied.
        this.namespaceFilters_.add(value.toStringUtf8());
    }

    @Override
    public List<String> getSchemaTypeFiltersList() {
        return this.schemaTypeFilters_;
    }

    @Override
    public int getSchemaTypeFiltersCount() {
        return this.schemaTypeFilters_.size();
    }

    @Override
    public String getSchemaTypeFilters(int index) {
        return this.schemaTypeFilters_.get(index);
    }

    @Override
    public ByteString getSchemaTypeFiltersBytes(int index) {
        return ByteString.copyFromUtf8(this.schemaTypeFilters_.get(index));
    }

    /**
     * Same copy-on-first-write scheme as the namespace list, applied to schema type filters.
     */
    private void ensureSchemaTypeFiltersIsMutable() {
        Internal.ProtobufList<String> tmp = this.schemaTypeFilters_;
        if (!tmp.isModifiable()) {
            this.schemaTypeFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSchemaTypeFilters(int index, String value) {
        // Null is rejected before the list is copied or changed.
        value.getClass();
        ensureSchemaTypeFiltersIsMutable();
        this.schemaTypeFilters_.set(index, value);
    }

    private void addSchemaTypeFilters(String value) {
        value.getClass();
        ensureSchemaTypeFiltersIsMutable();
        this.schemaTypeFilters_.add(value);
    }

    private void addAllSchemaTypeFilters(Iterable<String> values) {
        ensureSchemaTypeFiltersIsMutable();
        // Appends after existing entries in iteration order.
        AbstractMessageLite.addAll(values, this.schemaTypeFilters_);
    }

    private void clearSchemaTypeFilters() {
        // Drops the old list instead of emptying it in place.
        this.schemaTypeFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addSchemaTypeFiltersBytes(ByteString value) {
        ensureSchemaTypeFiltersIsMutable();
        // Stores the UTF-8 decoded form of the bytes.
        this.schemaTypeFilters_.add(value.toStringUtf8());
    }

    @Override
    public List<TypePropertyMask> getTypePropertyFiltersList() {
        return this.typePropertyFilters_;
    }

    /**
     * Same list object as getTypePropertyFiltersList, typed as the OrBuilder interface for
     * read-only callers.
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
        // Returns the same element as getTypePropertyFilters(index), viewed through the OrBuilder
        // interface.
        return this.typePropertyFilters_.get(index);
    }

    /**
     * Copy-on-first-write for the mask list. Every set, add and remove below goes through it.
     */
    private void ensureTypePropertyFiltersIsMutable() {
        Internal.ProtobufList<TypePropertyMask> tmp = this.typePropertyFilters_;
        if (!tmp.isModifiable()) {
            this.typePropertyFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTypePropertyFilters(int index, TypePropertyMask value) {
        // Null is rejected before anything is copied.
        value.getClass();
        ensureTypePropertyFiltersIsMutable();
        this.typePropertyFilters_.set(index, value);
    }

    private void addTypePropertyFilters(TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyFiltersIsMutable();
        this.typePropertyFilters_.add(value);
    }

    private void addTypePropertyFilters(int index, TypePropertyMask value) {
        value.getClass();
        ensureTypePropertyFiltersIsMutable();
        // List insertion: allowed indices run from 0 to size. Existing entries at or after index
        // move up by one.
        this.typePropertyFilters_.add(index, value);
    }

    private void addAllTypePropertyFilters(Iterable<? extends TypePropertyMask> values) {
        ensureTypePropertyFiltersIsMutable();
        // Appends in iteration order after the current masks.
        AbstractMessageLite.addAll(values, this.typePropertyFilters_);
    }

    private void clearTypePropertyFilters() {
        // Puts back the shared empty list. The next write copies it again.
        this.typePropertyFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeTypePropertyFilters(int index) {
        // The list is made mutable first so removal never touches a shared list.
        ensureTypePropertyFiltersIsMutable();
        this.typePropertyFilters_.remove(index);
    }

    @Override
    public List<String> getQueryParameterStringsList() {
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

    @Override
    public ByteString getQueryParameterStringsBytes(int index) {
        // Encodes the stored string at index as UTF-8 on each call.
        return ByteString.copyFromUtf8(this.queryParameterStrings_.get(index));
    }

    /**
     * Copy-on-first-write for the query parameter list.
     */
    private void ensureQueryParameterStringsIsMutable() {
        Internal.ProtobufList<String> tmp = this.queryParameterStrings_;
        if (!tmp.isModifiable()) {
            this.queryParameterStrings_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setQueryParameterStrings(int index, String value) {
        // Rejects null before the list is touched.
        value.getClass();
        ensureQueryParameterStringsIsMutable();
        this.queryParameterStrings_.set(index, value);
    }

    private void addQueryParameterStrings(String value) {
        value.getClass();
        ensureQueryParameterStringsIsMutable();
        this.queryParameterStrings_.add(value);
    }

    private void addAllQueryParameterStrings(Iterable<String> values) {
        ensureQueryParameterStringsIsMutable();
        // Appends after existing strings in iteration order. Duplicates stay.
        AbstractMessageLite.addAll(values, this.queryParameterStrings_);
    }

    private void clearQueryParameterStrings() {
        // Replaces the list instead of clearing it in place.
        this.queryParameterStrings_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addQueryParameterStringsBytes(ByteString value) {
        ensureQueryParameterStringsIsMutable();
        // Decodes the bytes as UTF-8 and appends the result.
        this.queryParameterStrings_.add(value.toStringUtf8());
    }

    @Override
    public List<PropertyProto.VectorProto> getEmbeddingQueryVectorsList() {
        return this.embeddingQueryVectors_;
    }

    public List<? extends PropertyProto.VectorProtoOrBuilder> getEmbeddingQueryVectorsOrBuilderList() {
        // Same list viewed through VectorProtoOrBuilder.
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

    public PropertyProto.VectorProtoOrBuilder getEmbeddingQueryVectorsOrBuilder(int index) {
        return this.embeddingQueryVectors_.get(index);
    }

    /**
     * Copy-on-first-write for the vector list.
     */
    private void ensureEmbeddingQueryVectorsIsMutable() {
        Internal.ProtobufList<PropertyProto.VectorProto> tmp = this.embeddingQueryVectors_;
        if (!tmp.isModifiable()) {
            this.embeddingQueryVectors_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEmbeddingQueryVectors(int index, PropertyProto.VectorProto value) {
        // Null is rejected before the copy. set then replaces the vector at an existing index.
        value.getClass();
        ensureEmbeddingQueryVectorsIsMutable();
        this.embeddingQueryVectors_.set(index, value);
    }

    private void addEmbeddingQueryVectors(PropertyProto.VectorProto value) {
        value.getClass();
        ensureEmbeddingQueryVectorsIsMutable();
        this.embeddingQueryVectors_.add(value);
    }

    private void addEmbeddingQueryVectors(int index, PropertyProto.VectorProto value) {
        value.getClass();
        ensureEmbeddingQueryVectorsIsMutable();
        // Inserts at index from 0 to size and moves later vectors up.
        this.embeddingQueryVectors_.add(index, value);
    }

    private void addAllEmbeddingQueryVectors(Iterable<? extends PropertyProto.VectorProto> values) {
        ensureEmbeddingQueryVectorsIsMutable();
        // Appends the given vectors after the current ones in iteration order.
        AbstractMessageLite.addAll(values, this.embeddingQueryVectors_);
    }

    private void clearEmbeddingQueryVectors() {
        // Restores the shared empty list.
        this.embeddingQueryVectors_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeEmbeddingQueryVectors(int index) {
        ensureEmbeddingQueryVectorsIsMutable();
        // Removes at index. Later vectors move down one position.
        this.embeddingQueryVectors_.remove(index);
    }

    @Override
    public List<p0_2> getDocumentUriFiltersList() {
        return this.documentUriFilters_;
    }

    public List<? extends SuggestionOrBuilder> getDocumentUriFiltersOrBuilderList() {
        // Same p0_2 list, typed as SuggestionOrBuilder for read access.
        return this.documentUriFilters_;
    }

    @Override
    public int getDocumentUriFiltersCount() {
        return this.documentUriFilters_.size();
    }

    @Override
    public p0_2 getDocumentUriFilters(int index) {
        return this.documentUriFilters_.get(index);
    }

    public SuggestionOrBuilder getDocumentUriFiltersOrBuilder(int index) {
        return this.documentUriFilters_.get(index);
    }

    /**
     * Copy-on-first-write for the p0_2 list.
     */
    private void ensureDocumentUriFiltersIsMutable() {
        Internal.ProtobufList<p0_2> tmp = this.documentUriFilters_;
        if (!tmp.isModifiable()) {
            this.documentUriFilters_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setDocumentUriFilters(int index, p0_2 value) {
        // A null value throws before the list is copied or changed.
        value.getClass();
        ensureDocumentUriFiltersIsMutable();
        this.documentUriFilters_.set(index, value);
    }

    private void addDocumentUriFilters(p0_2 value) {
        value.getClass();
        ensureDocumentUriFiltersIsMutable();
        this.documentUriFilters_.add(value);
    }

    private void addDocumentUriFilters(int index, p0_2 value) {
        value.getClass();
        ensureDocumentUriFiltersIsMutable();
        // Inserts at index from 0 to size, moving later entries up.
        this.documentUriFilters_.add(index, value);
    }

    private void addAllDocumentUriFilters(Iterable<? extends p0_2> values) {
        ensureDocumentUriFiltersIsMutable();
        // Appends entries in iteration order after existing ones.
        AbstractMessageLite.addAll(values, this.documentUriFilters_);
    }

    private void clearDocumentUriFilters() {
        // Resets to the shared empty list without touching the old one.
        this.documentUriFilters_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeDocumentUriFilters(int index) {
        // Removes at index. Later entries shift down by one.
        ensureDocumentUriFiltersIsMutable();
        this.documentUriFilters_.remove(index);
    }

    @Override
    public List<String> getEnabledFeaturesList() {
        return this.enabledFeatures_;
    }

    @Override
    public int getEnabledFeaturesCount() {
        return this.enabledFeatures_.size();
    }

    @Override
    public String getEnabledFeatures(int index) {
        return this.enabledFeatures_.get(index);
    }

    @Override
    public ByteString getEnabledFeaturesBytes(int index) {
        // Encodes the feature string at index as UTF-8 on each call.
        return ByteString.copyFromUtf8(this.enabledFeatures_.get(index));
    }

    /**
     * Copy-on-first-write for the feature list.
     */
    private void ensureEnabledFeaturesIsMutable() {
        Internal.ProtobufList<String> tmp = this.enabledFeatures_;
        if (!tmp.isModifiable()) {
            this.enabledFeatures_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEnabledFeatures(int index, String value) {
        // Null is rejected before the list is touched.
        value.getClass();
        ensureEnabledFeaturesIsMutable();
        this.enabledFeatures_.set(index, value);
    }

    private void addEnabledFeatures(String value) {
        value.getClass();
        ensureEnabledFeaturesIsMutable();
        this.enabledFeatures_.add(value);
    }

    private void addAllEnabledFeatures(Iterable<String> values) {
        ensureEnabledFeaturesIsMutable();
        // Appends in iteration order. Duplicate feature strings are kept.
        AbstractMessageLite.addAll(values, this.enabledFeatures_);
    }

    private void clearEnabledFeatures() {
        // Swaps in the shared empty list.
        this.enabledFeatures_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addEnabledFeaturesBytes(ByteString value) {
        ensureEnabledFeaturesIsMutable();
        // Decodes the bytes as UTF-8 and appends the result.
        this.enabledFeatures_.add(value.toStringUtf8());
    }

    @Override
    public boolean hasNumToReturn() {
        // Tests bit 2 of bitField0_.
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public int getNumToReturn() {
        return this.numToReturn_;
    }

    public final void setNumToReturn(int value) {
        // Sets bit 2 even when value is 0, so has and get can disagree with a plain zero check.
        this.bitField0_ |= 2;
        this.numToReturn_ = value;
    }

    public final void clearNumToReturn() {
        // -3 clears only bit 2. For example, 6 & -3 = 4, which leaves the scoring-spec bit set.
        this.bitField0_ &= -3;
        this.numToReturn_ = 0;
    }

    @Override
    public boolean hasScoringSpec() {
        // Tests bit 4. When this is false, getScoringSpec still returns a non-null default.
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public SuggestionScoringSpecProto getScoringSpec() {
        SuggestionScoringSpecProto suggestionScoringSpecProto = this.scoringSpec_;
        // A null field yields the default instance, so callers never receive null.
        return suggestionScoringSpecProto == null ? SuggestionScoringSpecProto.getDefaultInstance() : suggestionScoringSpecProto;
    }

    public final void setScoringSpec(SuggestionScoringSpecProto value) {
        // Null throws before the field or the presence bit changes.
        value.getClass();
        this.scoringSpec_ = value;
        this.bitField0_ |= 4;
    }

    // Merges into an already set, non-default spec; otherwise replaces it.
    public final void mergeScoringSpec(SuggestionScoringSpecProto value) {
        value.getClass();
        SuggestionScoringSpecProto suggestionScoringSpecProto = this.scoringSpec_;
        if (suggestionScoringSpecProto == null || suggestionScoringSpecProto == SuggestionScoringSpecProto.getDefaultInstance()) {
            this.scoringSpec_ = value;
        } else {
            // newBuilder copies the current spec and mergeFrom layers value on top. buildPartial
            // builds without the required-field check.
            this.scoringSpec_ = SuggestionScoringSpecProto.newBuilder(this.scoringSpec_).mergeFrom(value).buildPartial();
        }
        // Bit 4 is set in both branches, so merging even an empty spec marks the field present.
        this.bitField0_ |= 4;
    }

    private void clearScoringSpec() {
        // null, not the default instance, so a later merge takes the replace branch.
        this.scoringSpec_ = null;
        this.bitField0_ &= -5;
    }

    @Override
    public boolean hasEmbeddingQueryMetricType() {
        // Tests bit 8 of bitField0_.
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public SearchSpecProto.EmbeddingQueryMetricType.Code getEmbeddingQueryMetricType() {
        // forNumber returns null when no Code has the stored number. That case is reported as
        // UNKNOWN while the raw number stays in the field.
        SearchSpecProto.EmbeddingQueryMetricType.Code result = SearchSpecProto.EmbeddingQueryMetricType.Code.forNumber(this.embeddingQueryMetricType_);
        return result == null ? SearchSpecProto.EmbeddingQueryMetricType.Code.UNKNOWN : result;
    }

    private void setEmbeddingQueryMetricType(SearchSpecProto.EmbeddingQueryMetricType.Code value) {
        // Only the number is stored. A null value throws at getNumber before bit 8 is set.
        this.embeddingQueryMetricType_ = value.getNumber();
        this.bitField0_ |= 8;
    }

    private void clearEmbeddingQueryMetricType() {
        // -9 clears only bit 8. For example, 9 & -9 = 1, which keeps the prefix bit.
        this.bitField0_ &= -9;
        this.embeddingQueryMetricType_ = 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh mutable message that the library fills during parsing or building.
                return new SuggestionSpecProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                {
                    // The library reads these entries by position against the encoded info passed
                    // with them. A repeated message field is followed by its element class, and
                    // the metric field by its enum verifier. Renaming, reordering or adding an
                    // entry without updating both breaks parsing and encoding.
                    Object[] objects = {"bitField0_", "prefix_", "namespaceFilters_", "numToReturn_", "scoringSpec_",
                            "documentUriFilters_", p0_2.class, "schemaTypeFilters_", "typePropertyFilters_", TypePropertyMask.class,
                            "embeddingQueryVectors_", PropertyProto.VectorProto.class, "embeddingQueryMetricType_",
                            SearchSpecProto.EmbeddingQueryMetricType.Code.internalGetVerifier(),
                            "queryParameterStrings_", "enabledFeatures_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Reads the volatile field once into a local so the fast path touches it only
                    // once.
                    Parser<SuggestionSpecProto> parser = PARSER;
                    if (parser == null) {
                        Parser<SuggestionSpecProto> localParser;
                        // Double-checked locking: the second read under the class lock ensures
                        // only one parser is stored, even when threads race.
                        synchronized (SuggestionSpecProto.class) {
                            localParser = PARSER;
                            if (localParser == null) {
                                // The parser creates new messages from DEFAULT_INSTANCE.
                                localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = localParser;
                            }
                        }
                        return localParser;
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized (1), so building and parsing never fail a
                // required-field check for this type.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is cached, since the answer above is fixed.
                return null;
            default:
                // Any other request kind is unsupported for this message.
                throw new UnsupportedOperationException();
        }
    }

    public static SuggestionSpecProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Parses the whole buffer as one message. Malformed input throws
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionSpecProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The registry is used for extensions while parsing.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionSpecProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionSpecProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionSpecProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SuggestionSpecProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SuggestionSpecProto parseFrom(InputStream input) throws IOException {
        // Reads the stream to its end as one message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SuggestionSpecProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionSpecProto parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, then exactly that many bytes, so several messages
        // can follow one another on one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SuggestionSpecProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SuggestionSpecProto parseFrom(CodedInputStream input) throws IOException {
        // Reads from an already positioned CodedInputStream.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SuggestionSpecProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty template. All fields are unset.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SuggestionSpecProto prototype) {
        // The new builder starts with the prototype's field values.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        // Runs once during class initialization, before the Builder constructor or any parse
        // method can use DEFAULT_INSTANCE.
        SuggestionSpecProto defaultInstance = new SuggestionSpecProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the library look up this default instance from the class object.
        GeneratedMessageLite.registerDefaultInstance(SuggestionSpecProto.class, defaultInstance);
    }

    public static SuggestionSpecProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SuggestionSpecProto> parser() {
        // Returns the parser created lazily in dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
