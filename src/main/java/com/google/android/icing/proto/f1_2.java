/*
 * Accessor contract extending MessageLiteOrBuilder, so a lite message and its builder can both
 * implement it. It exposes a ScoringSpecProto ranking strategy code, two e1_2.c_2 values, three
 * long getters, and many int and boolean getters. It declares no behavior of its own; whatever
 * implements it decides what each getter returns.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface f1_2 extends MessageLiteOrBuilder {

    int B1();

    boolean C1();

    boolean D2();

    boolean E5();

    long Gb();

    int H2();

    boolean I2();

    boolean K7();

    boolean Le();

    int M2();

    boolean P5();

    boolean P8();

    boolean Qe();

    int Rf();

    int S7();

    int Vi();

    long We();

    int Wf();

    boolean X5();

    e1_2.c_2 Xa();

    e1_2.c_2 Yb();

    int cd();

    int cg();

    boolean ci();

    boolean dd();

    int f6();

    boolean jc();

    int ji();

    int k6();

    int kc();

    boolean l0();

    int l9();

    boolean lb();

    boolean m9();

    boolean mg();

    boolean n9();

    boolean nj();

    int o0();

    boolean o8();

    ScoringSpecProto.RankingStrategy.Code p5();

    int q0();

    boolean t7();

    boolean te();

    boolean ue();

    boolean ui();

    int v7();

    int w();

    boolean w2();

    long x9();

    boolean xe();

    boolean xf();

    boolean y();
}
