/*
 * Reads usage figures: optional long seconds elapsed, first and last read times, read and write
 * counts, an optional float average and int max, a long elapsed value, and presence of a min
 * field.
 */
package app.index;

import com.google.android.icing.protobuf.MessageLiteOrBuilder;

public interface UsageStatsOrBuilder extends MessageLiteOrBuilder {
    boolean hasSecondsElapsed();

    long getSecondsElapsed();

    boolean hasFirstReadTime();

    long getFirstReadTime();

    boolean hasLastReadTime();

    long getLastReadTime();

    boolean hasReadCount();

    boolean hasWriteCount();

    long getWriteCount();

    long getReadCount();

    long getElapsed();

    boolean hasAverage();

    float getAverage();

    boolean hasMax();

    int getMax();

    boolean hasMin();
}
