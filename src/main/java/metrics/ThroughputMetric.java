package metrics;

/**
 * A throughput metrics collector.
 */
public abstract class ThroughputMetric {
    public final DualServiceProvider provider;
    /**
     * Sums recordBytes calls until reset(). As an int it wraps negative past 2,147,483,647 bytes.
     */
    public int byteCount;
    public long durationNanos;

    public ThroughputMetric(final DualServiceProvider provider) {
        this.provider = provider;
    }

    /**
     * @return the byte count recorded so far.
     */
    public int getByteCount() {
        return byteCount;
    }

    /**
     * @return the duration in nanoseconds recorded so far.
     */
    public long getDurationNanos() {
        return durationNanos;
    }

    /**
     * @return the default toString implementation.
     */
    public String defaultToString() {
        return super.toString();
    }

    /**
     * Returns the provider configured for this metric.
     *
     * @return the provider configured for this metric
     */
    public DualServiceProvider getProvider() {
        return provider;
    }

    /**
     * Records the amount of bytes and the starting nanosecond time for throughput collection.
     *
     * @param byteCount the byte count
     * @param startNanos the starting time in nanoseconds
     */
    public void recordBytes(int byteCount, long startNanos) {
        this.byteCount += byteCount;
        // Adds each call's own elapsed time, not the time since the first call. Two 3 ms reads an
        // hour apart add 6 ms.
        this.durationNanos += System.nanoTime() - startNanos;

    }

    /**
     * Resets the throughput metric data collected so far.
     */
    public void reset() {
        byteCount = 0;
        durationNanos = 0L;
    }

    @Override
    public String toString() {
        return String.format("providerId=%s, throughputType=%s, byteCount=%d, duration=%d",
                             defaultToString(), provider, byteCount, durationNanos);
    }
}
