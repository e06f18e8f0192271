package app.index;

import com.google.android.icing.protobuf.h2_2;

/**
 * Latency is a long; the other three stats are ints.
 */
public interface QueryStatsOrBuilder extends h2_2 {
    boolean hasQueryLength();

    int getQueryLength();

    boolean hasNumTerms();

    int getNumTerms();

    boolean hasNumNamespacesFiltered();

    int getNumNamespacesFiltered();

    boolean hasLatencyMs();

    long getLatencyMs();
}
