/*
 * Accessor contract exposing a marker operation type code and one boolean.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface f0_2 extends MessageLiteOrBuilder {

    IcingSearchEngineMarkerProto.OperationType.Code o7();

    boolean va();
}
