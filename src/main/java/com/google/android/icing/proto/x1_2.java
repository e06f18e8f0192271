/*
 * Read-only accessors: a StatusProto.Code, a message string, a ByteString and two boolean flags.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;

public interface x1_2 extends
    com.google.android.icing.protobuf.MessageLiteOrBuilder {

  boolean N5();

  StatusProto.Code getCode();

  String getMessage();

  boolean hf();

  ByteString
      s1();
}
