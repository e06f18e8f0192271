/*
 * Supplies an ApiRouter built from an ApiRoutingSpec and a RoutingRule through
 * ApiRoutingModule.createApiRoute. Its ApiRoutingSpec input matches what RoutingSpecFactory
 * produces, and its ApiRouter output matches what RetrofitFactory takes. Both inputs come from
 * stored providers.
 */
package app.validator;

import apiroute2.ApiRouter;
import apiroute2.ApiRoutingSpec;
import apiroute2.RoutingRule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.lens.core.validator.di.MpmModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RouterFactory implements Factory<ApiRouter> {
  public final Provider<ApiRoutingSpec> routingSpecProvider;

  public final Provider<RoutingRule> routingRuleProvider;

  public RouterFactory(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    this.routingSpecProvider = routingSpecProvider;
    this.routingRuleProvider = routingRuleProvider;
  }

  public static RouterFactory create(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    return new RouterFactory(routingSpecProvider, routingRuleProvider);
  }

  public static ApiRouter newInstance(ApiRoutingSpec routingSpec, RoutingRule routingRule) {
    // A null from createApiRoute is turned into an immediate NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ApiRoutingModule.INSTANCE.createApiRoute(routingSpec, routingRule));
  }

  @Override
  public ApiRouter get() {
    // The spec and the rule are fetched fresh on each call. The factory itself never reuses a
    // router.
    return newInstance(routingSpecProvider.get(), routingRuleProvider.get());
  }
}
