/*
 * Read-only accessors for a list of v1_2.c_2 elements, one element by index, and an int.
 */
package com.google.android.icing.proto;

import java.util.List;

public interface w1_2 extends
    com.google.android.icing.protobuf.MessageLiteOrBuilder {

  int gg();

  List<v1_2.c_2> wa();

  v1_2.c_2 xj(int index);
}
