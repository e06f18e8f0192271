/*
 * Accessor contract with four boolean getters, a long getter and a w0_2.b_2 getter.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface d_2 extends MessageLiteOrBuilder {

    boolean aj();

    boolean le();

    boolean vg();

    w0_2.b_2 w8();

    long xa();

    boolean z9();
}
