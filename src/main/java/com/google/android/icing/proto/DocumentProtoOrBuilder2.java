/*
 * Read-only view of a document message's fields, shared by the message and its builder. It covers
 * three strings that can also be read as bytes, three numeric fields and a score type, each with a
 * presence check, plus an indexed, countable property list.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;
import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access to the fields of a document message.
 */
public interface DocumentProtoOrBuilder2 extends
    MessageLiteOrBuilder {
  boolean hasUri();
  String getUri();
  ByteString
      getUriBytes();

  boolean hasSchema();
  String getSchema();
  ByteString
      getSchemaBytes();

  boolean hasNamespace();
  String getNamespace();
  ByteString
      getNamespaceBytes();

  boolean hasCreationTimestampMs();
  long getCreationTimestampMs();

  boolean hasScore();
  int getScore();

  boolean hasTtlMs();
  long getTtlMs();

  boolean hasScoreType();
  DocumentProto.InternalFields getScoreType();

  List<PropertyProto>
      getPropertiesList();
  PropertyProto getProperties(int index);
  int getPropertiesCount();
}
