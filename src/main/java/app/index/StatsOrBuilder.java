/*
 * Reads eight optional int fields, each with a presence check: delete, before, after, skipped and
 * total counts, number deleted, and overall and index latency in milliseconds.
 */
package app.index;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface StatsOrBuilder extends MessageLiteOrBuilder {
    int getDeleteCount();

    int getBeforeCount();

    boolean hasDeleteCount();

    boolean hasBeforeCount();

    int getAfterCount();

    boolean hasAfterCount();

    int getSkippedCount();

    boolean hasSkippedCount();

    int getNumDeleted();

    boolean hasNumDeleted();

    boolean hasOverallLatencyMs();

    int getOverallLatencyMs();

    int getIndexLatencyMs();

    int getTotalCount();

    boolean hasIndexLatencyMs();

    boolean hasTotalCount();
}
