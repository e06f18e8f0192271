/*
 * Read-only view of a search-spec message, shared so code can query a built message and its
 * builder the same way. Each repeated field is exposed three ways: one element by zero-based
 * index, an element count, and the whole list. String fields also offer a ByteString form of the
 * same element. The has methods report whether an optional singular field was explicitly set, as
 * opposed to holding a default.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SearchSpecProtoOrBuilder extends MessageLiteOrBuilder {
    String getNamespaceFilter(int p0);

    ByteString getNamespaceFilterBytes(int p0);

    int getNamespaceFilterCount();

    List<String> getNamespaceFilterList();

    List<NamespaceDocumentUris> getEmbeddingQueryVectorsList();

    String getPrefix();

    ByteString getPrefixBytes();

    String getSchemaTypeFilter(int p0);

    ByteString getSchemaTypeFilterBytes(int p0);

    int getSchemaTypeFilterCount();

    List<String> getSchemaTypeFilterList();

    TypePropertyMask getSearchType(int p0);

    int getSearchTypeCount();

    List<TypePropertyMask> getSearchTypeList();

    PropertyProto.VectorProto getTermMatchType(int p0);

    int getTermMatchTypeCount();

    List<PropertyProto.VectorProto> getTermMatchTypeList();

    String getEnabledFeature(int p0);

    ByteString getEnabledFeatureBytes(int p0);

    int getEnabledFeatureCount();

    List<String> getEnabledFeatureList();

    String getEmbeddingQuery(int p0);

    ByteString getEmbeddingQueryBytes(int p0);

    int getEmbeddingQueryCount();

    List<String> getEmbeddingQueryList();

    NamespaceDocumentUris getEmbeddingQueryVector(int p0);

    int getEmbeddingQueryVectorCount();

    int getRankingStrategyCount();

    /**
     * These four has methods are the only presence checks in this interface; the matching getters
     * still return a value when the field is absent, so test presence here rather than by
     * inspecting the returned value.
     */
    boolean hasEmbeddingQueryMetricType();

    boolean hasPrefix();

    boolean hasSuggestionScoringSpec();

    boolean hasTermMatchType();

    SearchSpecProto.EmbeddingQueryMetricType.Code getEmbeddingQueryMetricType();

    SuggestionScoringSpecProto getSuggestionScoringSpec();
}
