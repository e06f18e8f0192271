/*
 * Supplies an ApiRouter built from an ApiRoutingSpec and a RoutingRule. get() pulls both from
 * their providers and hands them to provideApiRouter(). That method delegates construction to
 * AppLogger.INSTANCE and rejects a null result.
 */
package app.routing2;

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
@QualifierMetadata("com.pririnor.payapp.common.analytics.dradarel.di.DradaRelModule")
@DaggerGenerated
public final class ApiRouterFactory implements Factory<ApiRouter> {
  public final Provider<ApiRoutingSpec> routingSpecProvider;

  public final Provider<RoutingRule> routingRuleProvider;

  public ApiRouterFactory(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    this.routingSpecProvider = routingSpecProvider;
    this.routingRuleProvider = routingRuleProvider;
  }

  @Override
  public ApiRouter get() {
    // Both providers are queried on every call, the spec first and then the rule.
    return provideApiRouter(routingSpecProvider.get(), routingRuleProvider.get());
  }

  public static ApiRouterFactory create(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    return new ApiRouterFactory(routingSpecProvider, routingRuleProvider);
  }

  public static ApiRouter provideApiRouter(ApiRoutingSpec routingSpec, RoutingRule routingRule) {
    // checkNotNullFromProvides throws a NullPointerException if AppLogger returns null, so callers
    // of get() never receive a null router; any other value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(AppLogger.INSTANCE.provideApiRouter(routingSpec, routingRule));
  }
}
