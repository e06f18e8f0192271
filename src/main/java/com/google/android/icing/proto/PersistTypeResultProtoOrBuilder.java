package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

/**
 * Read access to a message carrying a persist type code.
 */
public interface PersistTypeResultProtoOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasCode();
  PersistType.Code getCode();
}
