/*
 * Declares read access to a StatusProto and to a list of b2_2.c_2 entries, whole or by index.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface c2_2 extends MessageLiteOrBuilder {
    b2_2.c_2 Gh(int i);

    List<b2_2.c_2> Qh();

    int Vf();

    boolean g();

    StatusProto getStatus();
}
