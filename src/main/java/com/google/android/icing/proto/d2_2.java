/*
 * Accessor contract exposing a suggestion ranking strategy code, a term match type code and two
 * booleans.
 */
package com.google.android.icing.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface d2_2 extends MessageLiteOrBuilder {

    SuggestionScoringSpecProto.SuggestionRankingStrategy.Code B4();

    boolean Dd();

    boolean G5();

    TermMatchType.Code Ij();
}
