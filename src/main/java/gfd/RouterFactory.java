/*
 * Dagger factory that builds an ApiRouter from an ApiRoutingSpec and a RoutingRule through
 * RoutingModule.provideApiRouter. It holds only the two providers and keeps no router between
 * calls.
 */
package gfd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import apiroute2.ApiRouter;
import apiroute2.ApiRoutingSpec;
import apiroute2.RoutingRule;

@DaggerGenerated
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.common.app.banner.gfd.di.GfdModule")
public final class RouterFactory implements Factory<ApiRouter> {
  public final Provider<ApiRoutingSpec> routingSpecProvider;

  public final Provider<RoutingRule> routingRuleProvider;

  public RouterFactory(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    this.routingSpecProvider = routingSpecProvider;
    this.routingRuleProvider = routingRuleProvider;
  }

  @Override
  public ApiRouter get() {
    // The spec provider is resolved before the rule provider on every call, and nothing is cached
    // here.
    return provideRouter(routingSpecProvider.get(), routingRuleProvider.get());
  }

  public static RouterFactory create(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    return new RouterFactory(routingSpecProvider, routingRuleProvider);
  }

  public static ApiRouter provideRouter(ApiRoutingSpec routingSpec, RoutingRule routingRule) {
    // A null router from the module throws NullPointerException here, so dependants such as the
    // Retrofit binding never receive null.
    return Preconditions.checkNotNullFromProvides(RoutingModule.INSTANCE.provideApiRouter(routingSpec, routingRule));
  }
}
