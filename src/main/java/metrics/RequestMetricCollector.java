package metrics;

import com.amazonaws.Request;
import com.amazonaws.Response;

/**
 * A collector for AWS request metrics.
 */
public abstract class RequestMetricCollector {
    /**
     * Collects the metrics of the given request and response.
     */
    public abstract void collect(Request<?> request, Response<?> response);

    /**
     * Returns whether this collector is enabled.
     */
    public boolean isEnabled() {
        // Enabled by default; of the collectors shown, only NOOP overrides this to return false.
        return true;
    }

    /**
     * A no op RequestMetricCollector
     */
    public static final RequestMetricCollector NOOP = new RequestMetricCollector() {
        @Override
        public void collect(Request<?> request, Response<?> response) {
            // noop
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    };

    /**
     * An object that is able to provide the request metric collector.
     */
    public static interface RequestMetricCollectorProvider {
        /**
         * @return the request metric collector.
         */
        RequestMetricCollector getCollector();
    }
}
