/*
 * Read-only accessors of a protobuf-lite message: a name as String and ByteString, one boolean,
 * several ints, and lists of doubles, longs, booleans, strings, byte strings, w0_2.b_2, w0_2.e_2
 * and r_2 elements, with indexed getters.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.ByteString;

import java.util.List;

public interface x0_2
    extends com.google.android.icing.protobuf.MessageLiteOrBuilder {

  int C9();

  int D4();

  ByteString Ge(int index);

  List<w0_2.b_2> Ka();

  ByteString Oc(int index);

  int Og();

  w0_2.b_2 S8(int index);

  w0_2.e_2 T7(int index);

  r_2 Ud(int index);

  List<Double> V4();

  int V9();

  int Yh();

  List<Long> Z4();

  boolean e();

  String getName();

  ByteString getNameBytes();

  List<Boolean> h5();

  List<w0_2.e_2> k7();

  int l5();

  List<ByteString> ni();

  List<r_2> oc();

  int p6();

  boolean q5(int index);

  long u6(int index);

  String vd(int index);

  int yf();

  double z5(int index);

  List<String> za();
}
