/*
 * Declares read accessors shared by a protobuf-lite message and its builder: a status, the results
 * list with its count and indexed access, debug info, query stats, a timestamp and four presence
 * checks.
 */
package com.google.android.icing.proto;

import java.util.List;

public interface ResultProtoOrBuilder extends com.google.android.icing.protobuf.MessageLiteOrBuilder {
    SearchResultProto.DebugInfoProto getResultState();

    int getNumResults();

    boolean hasNextPage();

    boolean hasResults();

    StatusProto getStatus();

    SearchResultProto.ResultProto getResults(int i);

    boolean hasTotalHits();

    long getTimestampMs();

    QueryStatsProto getMetadata();

    List<SearchResultProto.ResultProto> getResultsList();

    boolean hasMetadata();
}
