/*
 * Read-only accessors: two boolean flags plus the EmbeddingIndexingConfig embedding indexing type
 * and quantization type codes.
 */
package com.google.android.icing.proto;

public interface v_2
    extends com.google.android.icing.protobuf.MessageLiteOrBuilder {

  boolean Ce();

  EmbeddingIndexingConfig.EmbeddingIndexingType.Code Df();

  EmbeddingIndexingConfig.QuantizationType.Code Ih();

  boolean Mh();
}
