package com.google.android.icing.proto;

public interface v_2
    extends com.google.android.icing.protobuf.h2_2 {

  boolean Ce();

  EmbeddingIndexingConfig.EmbeddingIndexingType.Code Df();

  EmbeddingIndexingConfig.QuantizationType.Code Ih();

  boolean Mh();
}
