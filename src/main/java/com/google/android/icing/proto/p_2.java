/*
 * Read accessors for a message: a t_2 value, two booleans, two ints, and an indexed list of
 * o_2.c_2.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface p_2 extends MessageLiteOrBuilder {
    t_2 C4();

    boolean H5();

    int M6();

    boolean O4();

    o_2.c_2 Pf(int index);

    List<o_2.c_2> bi();

    int zf();
}
