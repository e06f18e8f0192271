/*
 * Declares only accessors: boolean queries, int values, indexed and whole-list access to g2_2 and
 * ResultSpecProto.c_2 elements, a ResultSpecProto.e_2 value and a ResultGroupingType.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface i1_2 extends MessageLiteOrBuilder {
    boolean B0();

    boolean Ca();

    g2_2 E4(int i);

    int Ea();

    int F9();

    boolean Ji();

    boolean R7();

    List<ResultSpecProto.c_2> T6();

    int X9();

    boolean cj();

    boolean da();

    List<g2_2> g6();

    boolean j0();

    int s9();

    ResultSpecProto.e_2 sc();

    int sh();

    int t4();

    ResultSpecProto.c_2 tc(int i);

    boolean vj();

    ResultSpecProto.ResultGroupingType z7();
}
