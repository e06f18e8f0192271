package metrics;

import com.amazonaws.metrics.AwsSdkMetrics;

import java.util.concurrent.TimeUnit;

/**
 * A throughput metric collector that provides the means to be reported at a periodic interval.
 */
public class ThroughputReporter extends ThroughputMetric {
    // How often recorded metrics will be reported during a transfer.
    public static final int REPORT_INTERVAL_SECONDS = 10;

    public ThroughputReporter(DualServiceProvider serviceProvider) {
        super(serviceProvider);
    }

    @Override
    public void recordBytes(int byteCount, long startNanos) {
        super.recordBytes(byteCount, startNanos);
    }

    public void reportAndReset() {
        if (getByteCount() <= 0) {
            // Don't report when there is no data
            return;
        }
        AwsSdkMetrics.getServiceMetricCollector().collectThroughput(this);
        // Reset happens only after collecting, so the next window starts from zero.
        reset();
    }

    public long reportIfDueAndRestart() {
        // toSeconds truncates, so a report needs at least 11 recorded seconds; 10.9 s does not
        // trigger one. The returned time starts the next read.
        if (TimeUnit.NANOSECONDS.toSeconds(getDurationNanos()) > REPORT_INTERVAL_SECONDS) {
            reportAndReset();
        }
        return System.nanoTime(); // restart
    }
}
