/*
 * Read-only view of an indexing config: tokenizer type and term match type, each with a presence
 * check.
 */
package com.google.android.icing.proto;

public interface IndexingConfigOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
    boolean hasTokenizerType();

    StringIndexingConfig.TokenizerType.Code getTokenizerType();

    boolean hasTermMatchType();

    TermMatchType.Code getTermMatchType();
}
