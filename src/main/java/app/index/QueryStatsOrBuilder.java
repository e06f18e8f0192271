/*
 * Reads optional query metrics, each with a has-method: query length, term count, number of
 * namespaces filtered, and latency in milliseconds as a long.
 */
package app.index;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface QueryStatsOrBuilder extends MessageLiteOrBuilder {
    boolean hasQueryLength();

    int getQueryLength();

    boolean hasNumTerms();

    int getNumTerms();

    boolean hasNumNamespacesFiltered();

    int getNumNamespacesFiltered();

    boolean hasLatencyMs();

    long getLatencyMs();
}
