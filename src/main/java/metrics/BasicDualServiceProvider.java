package metrics;

/**
 * A service provider that also carries an alternate provider for the same service.
 */
public class BasicDualServiceProvider extends BasicServiceProvider implements DualServiceProvider {

    public final ServiceProvider alternateProvider;

    /**
     * Constructs a DualServiceProvider
     * @param alternateProviderId the name of the alternate provider, which shares the service name.
     */
    public BasicDualServiceProvider(String providerId, String serviceName, String alternateProviderId) {
        super(providerId, serviceName);
        // Built here from the id alone, so the alternate always shares this provider's service
        // name.
        alternateProvider = new BasicServiceProvider(alternateProviderId, serviceName);
    }

    @Override
    public ServiceProvider getAlternateProvider() {
        return alternateProvider;
    }
}
