/*
 * Builds the feature's ApiRouter from an ApiRoutingSpec and a RoutingRule: get() resolves both
 * providers and passes them to provideClient, which delegates to
 * ApiRouterModule.INSTANCE.provideApiRouter and throws NullPointerException on a null result. The
 * factory holds no instance of its own, so the recorded DataLayerScope is applied by the component
 * that binds it.
 */
package com.pririnor.payapp.feature.jalsano.core.di;

import apiroute2.ApiRouter;
import apiroute2.ApiRoutingSpec;
import apiroute2.RoutingRule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.feature.jalsano.core.di.JalsaNoModule")
@DaggerGenerated
public final class JalsaNoClientFactory implements Factory<ApiRouter> {
  public final Provider<ApiRoutingSpec> dependencyProvider;

  public final Provider<RoutingRule> optionsProvider;

  public JalsaNoClientFactory(Provider<ApiRoutingSpec> dependencyProvider,
      Provider<RoutingRule> optionsProvider) {
    this.dependencyProvider = dependencyProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public ApiRouter get() {
    // Java evaluates arguments left to right, so the spec provider is called before the rule
    // provider.
    return provideClient(dependencyProvider.get(), optionsProvider.get());
  }

  public static JalsaNoClientFactory create(Provider<ApiRoutingSpec> dependencyProvider,
      Provider<RoutingRule> optionsProvider) {
    return new JalsaNoClientFactory(dependencyProvider, optionsProvider);
  }

  public static ApiRouter provideClient(ApiRoutingSpec dependency, RoutingRule options) {
    return Preconditions.checkNotNullFromProvides(ApiRouterModule.INSTANCE.provideApiRouter(dependency, options));
  }
}
