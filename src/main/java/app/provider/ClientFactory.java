/*
 * Supplies DevApiPhaseProvider objects for dependency injection. create wraps a ConfigSource
 * provider, and each get call asks that provider for a fresh ConfigSource and hands it to
 * newInstance. The factory keeps no built instance, so every get call returns a new
 * DevApiPhaseProvider.
 */
package app.provider;

import config.ConfigSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClientFactory implements Factory<DevApiPhaseProvider> {
  public final Provider<ConfigSource> providerProvider;

  public ClientFactory(Provider<ConfigSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static ClientFactory create(Provider<ConfigSource> providerProvider) {
    return new ClientFactory(providerProvider);
  }

  public static DevApiPhaseProvider newInstance(ConfigSource provider) {
    return new DevApiPhaseProvider(provider);
  }

  @Override
  public DevApiPhaseProvider get() {
    return newInstance(providerProvider.get());
  }
}
