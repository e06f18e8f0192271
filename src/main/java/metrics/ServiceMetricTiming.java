package metrics;

import com.amazonaws.logging.LogFactory;
import com.amazonaws.util.v_2;

/**
 * A timing with date time information for later report.
 */
public class ServiceMetricTiming {
    public final ServiceProvider provider;
    public final long startNano;
    public long endNano;

    /**
     * Constructs and starts a ServiceMetricTiming with the specified provider.
     */
    public ServiceMetricTiming(ServiceProvider provider) {
        this.provider = provider;
        this.startNano = System.nanoTime();
        // endNano equal to startNano means the timing is not yet stopped; stop() and
        // getDurationSeconds both test this.
        this.endNano = startNano;
    }

    /**
     * Stops the watch and record the time in nanoseconds.
     *
     * @return this ServiceMetricTiming object
     * @throws IllegalStateException if trying to stop a stopped timing
     */
    public ServiceMetricTiming stop() {
        if (endNano != startNano) throw new IllegalStateException();
        // Stopping is one-way: startNano is final, so a timing cannot be restarted.
        this.endNano = System.nanoTime();
        return this;

    }

    /**
     * The duration of recorded the timing.
     */
    public double getDurationSeconds() {
        // An unstopped timing only logs here; a duration is still returned rather than an
        // exception thrown.
        if (endNano == startNano) {
            LogFactory.getLog(getClass())
                      .m("Likely to be a missing invocation of endTiming().");
        }
        return v_2.b(startNano, endNano);
    }

    /**
     * @return the default toString implementation.
     */
    public String defaultToString() {
        return super.toString();
    }

    /**
     * Returns the provider of the timing.
     *
     * @return the provider of the timing
     */
    public ServiceProvider getProvider() {
        return provider;
    }

    @Override
    public String toString() {
        return String.format(
                "providerId=%s, serviceMetricType=%s, startNano=%d, endNano=%d",
                defaultToString(),
                                             provider,
                                             startNano,
                                             endNano);
    }

}
