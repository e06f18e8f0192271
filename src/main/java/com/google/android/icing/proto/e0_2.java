/*
 * Accessor contract, shared by a lite message and its builder through MessageLiteOrBuilder,
 * exposing a flagged feature type and thirteen boolean getters.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface e0_2 extends MessageLiteOrBuilder {

    boolean Dg();

    boolean Ef();

    boolean Ej();

    boolean Jh();

    boolean Kf();

    boolean U6();

    boolean Ui();

    boolean Zg();

    boolean df();

    boolean h7();

    boolean p9();

    IcingSearchEngineFeatureInfoProto.FlaggedFeatureType t8();

    boolean yi();

    boolean yj();
}
