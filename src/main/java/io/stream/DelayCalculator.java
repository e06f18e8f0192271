package io.stream;

/**
 * Calculates a delay time from a number of retries.
 */
public abstract class DelayCalculator {
    /**
     * Maps a retry count to a delay. Each implementation picks the units and the result for counts
     * of zero or less.
     */
    public abstract int computeDelay(int retries);
}
