package metrics;

/**
 * A Provider for service metrics.
 */
public class BasicServiceProvider extends ApiCallback implements ServiceProvider {

    public final String providerId;
    public final String serviceName;


    /**
     * Constructs a Provider with the specified service name and service metric type.
     *
     * @param serviceName the service name of this Provider
     * @param providerId  the service metric type of this Provider
     */
    public BasicServiceProvider(String providerId, String serviceName) {
        // Neither argument is checked, so either may be null.
        this.providerId = providerId;
        this.serviceName = serviceName;
    }


    @Override
    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String name() {
        // Returns the provider id, not the service name; the two are stored separately.
        return providerId;
    }
}
