/*
 * Read-only accessor contract for a search specification. It covers the query text and match type;
 * filters on schema types, namespaces, documents and tags; enabled features; embedding query
 * vectors and their metric; a join spec; a read-only-search flag; and result groupings.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SearchSpecProtoOrBuilder2 extends MessageLiteOrBuilder {
  String getQuery();

  ByteString getQueryBytes();

  TermMatchType.Code getTermMatchType();

  boolean hasTermMatchType();

  /**
   * Each repeated string field exposes four accessors: the element by index, its UTF-8 bytes, the
   * count and the whole list.
   */
  String getSchemaTypeFilter(int value);

  ByteString getSchemaTypeFilterBytes(int value);

  int getSchemaTypeFilterCount();

  List<String> getSchemaTypeFilterList();

  String getNamespaceFilter(int value);

  ByteString getNamespaceFilterBytes(int value);

  int getNamespaceFilterCount();

  List<String> getNamespaceFilterList();

  /**
   * Repeated message fields expose three accessors (the list, an element by index and the count)
   * and have no bytes form.
   */
  List<NamespaceDocumentUris> getDocumentFilterList();

  NamespaceDocumentUris getDocumentFilter(int value);

  int getDocumentFilterCount();

  boolean hasCreationTimestampMs();

  long getCreationTimestampMs();

  String getEnabledFeature(int value);

  ByteString getEnabledFeatureBytes(int value);

  int getEnabledFeatureCount();

  List<String> getEnabledFeatureList();

  List<PropertyProto.VectorProto> getEmbeddingQueryVectorsList();

  PropertyProto.VectorProto getEmbeddingQueryVectors(int value);

  int getEmbeddingQueryVectorsCount();

  SearchSpecProto.EmbeddingQueryMetricType.Code getEmbeddingQueryMetricType();

  boolean hasEmbeddingQueryMetricType();

  String getTagFilter(int value);

  ByteString getTagFilterBytes(int value);

  int getTagFilterCount();

  List<String> getTagFilterList();

  boolean hasJoinSpec();

  JoinSpecProto getJoinSpec();

  boolean hasUseReadOnlySearch();

  boolean getUseReadOnlySearch();

  List<TypePropertyMask> getResultGroupingList();

  TypePropertyMask getResultGroupings(int value);

  int getResultGroupingsCount();

  boolean hasQuery();
}
