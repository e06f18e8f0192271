/*
 * Declares read accessors on a MessageLiteOrBuilder: twelve boolean getters, eleven int getters
 * and Vh, which returns a b1_2.c_2 value; none of them changes state.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface c1_2 extends MessageLiteOrBuilder {
    boolean Bf();

    int Hg();

    boolean L7();

    boolean Mf();

    int N7();

    int Nc();

    boolean Oa();

    int Vd();

    b1_2.c_2 Vh();

    boolean Xf();

    int ae();

    boolean dc();

    boolean fa();

    int ff();

    boolean k9();

    int kg();

    int mb();

    int sd();

    boolean vf();

    int w();

    boolean wd();

    int we();

    boolean xg();

    boolean y();
}
