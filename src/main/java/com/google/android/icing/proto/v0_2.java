/*
 * Read-only accessors of a protobuf-lite message: string and ByteString values, several boolean
 * flags, and typed values including PropertyConfigProto data type, cardinality and scorable type
 * codes and joinable, string, integer and embedding indexing configs.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;

public interface v0_2
    extends com.google.android.icing.protobuf.MessageLiteOrBuilder {

  String A();

  JoinableConfig D8();

  ByteString F();

  PropertyConfigProto.DataType.Code Hc();

  boolean Ie();

  ByteString K5();

  boolean Qf();

  boolean S5();

  boolean Ub();

  StringIndexingConfig aa();

  boolean bc();

  boolean bd();

  boolean d0();

  String f5();

  boolean fd();

  boolean ga();

  PropertyConfigProto.Cardinality.Code getCardinality();

  String getDescription();

  PropertyConfigProto.ScorableType.Code gj();

  boolean h9();

  EmbeddingIndexingConfig ie();

  IntegerIndexingConfig je();

  ByteString k();

  q_2 ng();

  boolean t5();
}
