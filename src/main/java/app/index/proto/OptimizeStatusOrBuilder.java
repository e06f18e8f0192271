/*
 * Read-only view shared by the message and its builder: two long values, each with a separate
 * presence check.
 */
package app.index.proto;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface OptimizeStatusOrBuilder extends MessageLiteOrBuilder {
    long getLastAttemptedOptimizeRunTimeMs();

    long getLastSuccessfulOptimizeRunTimeMs();

    boolean hasLastAttemptedOptimizeRunTimeMs();

    boolean hasLastSuccessfulOptimizeRunTimeMs();
}
