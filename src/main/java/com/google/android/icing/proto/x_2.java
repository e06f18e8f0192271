package com.google.android.icing.proto;

public interface x_2
    extends com.google.android.icing.protobuf.MessageLiteOrBuilder {

  // Whether the embedding query vector index is set.
  boolean G9() ;

  // Whether the embedding query metric type is set.
  boolean I0() ;

  // Whether the semantic score is set.
  boolean eb() ;

  // Embedding query vector index.
  int gf();

  // Embedding query metric type.
  SearchSpecProto.EmbeddingQueryMetricType.Code m2();

  // Semantic score.
  double yd();
}
