package metrics;

/**
 * A provider of a name for identification during metric collection.
 */
public interface ProviderIdentity {
    /**
     * The name of the provider.
     */
    String name();
}
