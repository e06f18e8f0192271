package metrics;

/**
 * A service provider that has an alternate provider.
 */
public interface DualServiceProvider extends ServiceProvider{
    /**
     * BasicDualServiceProvider returns one sharing this provider's service name.
     */
    ServiceProvider getAlternateProvider();
}
