/*
 * Supplies DevApiRoutingResetTask objects for dependency injection, in the same way as
 * ClientFactory. The factory stores only the ConfigSource provider. Each get call fetches a
 * ConfigSource and builds a new task through newInstance.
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
public final class ConfigFactory implements Factory<DevApiRoutingResetTask> {
  public final Provider<ConfigSource> providerProvider;

  public ConfigFactory(Provider<ConfigSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static ConfigFactory create(Provider<ConfigSource> providerProvider) {
    return new ConfigFactory(providerProvider);
  }

  public static DevApiRoutingResetTask newInstance(ConfigSource provider) {
    return new DevApiRoutingResetTask(provider);
  }

  @Override
  public DevApiRoutingResetTask get() {
    // The provider is queried on each call, so a scoped provider hands every task the same
    // ConfigSource, while an unscoped one gives each task its own.
    return newInstance(providerProvider.get());
  }
}
