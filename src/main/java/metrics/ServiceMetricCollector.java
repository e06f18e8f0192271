package metrics;

/**
 * A metric collector for service metrics.
 */
public abstract class ServiceMetricCollector {

    /**
     * Collects the throughput in the specified throughput metric.
     *
     * @param throughput the {@link ThroughputMetric} to collect
     */
    public abstract void collectThroughput(ThroughputMetric throughput);

    /**
     * Collects the timing in the specified metric timing.
     *
     * @param timing the {@link ServiceMetricTiming} to collect
     */
    public abstract void collectTiming(ServiceMetricTiming timing);

    /**
     * Returns true to enable.
     *
     * @return true to enable.
     */
    public boolean isEnabled() {
        // Enabled by default; the NOOP collector below is the one shown that returns false.
        return true;
    }

    /**
     * A no op service metric collector.
     */
    public static final ServiceMetricCollector NOOP = new ServiceMetricCollector() {

        @Override
        public void collectThroughput(ThroughputMetric throughput) {
        }

        @Override
        public void collectTiming(ServiceMetricTiming timing) {
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    };

    /**
     * An object that is able to provide the service metric collector.
     */
    public static interface ServiceMetricCollectorProvider {
        /**
         * @return the service metric collector.
         */
        ServiceMetricCollector getCollector();
    }

}
