/*
 * Produces an ApiRouter from an ApiRoutingSpec and a RoutingRule: get() draws one of each from its
 * providers and passes them to provideRouting, which delegates to
 * ApiRouterModule.INSTANCE.createApiRouter. ApiRoutingSpec is the type CouponSpecFactory supplies,
 * and ApiRouter is the type both Retrofit factories here take alongside their base builder.
 */
package app.coupon.di;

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
@QualifierMetadata("com.pririnor.payapp.feature.coupon.core.di.CouponModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class RoutingFactory implements Factory<ApiRouter> {
  public final Provider<ApiRoutingSpec> routingSpecProvider;

  public final Provider<RoutingRule> routingRuleProvider;

  public RoutingFactory(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    this.routingSpecProvider = routingSpecProvider;
    this.routingRuleProvider = routingRuleProvider;
  }

  @Override
  public ApiRouter get() {
    return provideRouting(routingSpecProvider.get(), routingRuleProvider.get());
  }

  public static RoutingFactory create(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    return new RoutingFactory(routingSpecProvider, routingRuleProvider);
  }

  /**
   * The spec is passed first and the rule second, matching createApiRouter's parameter order; a
   * null router raises NullPointerException.
   */
  public static ApiRouter provideRouting(ApiRoutingSpec spec, RoutingRule rule) {
    return Preconditions.checkNotNullFromProvides(ApiRouterModule.INSTANCE.createApiRouter(spec, rule));
  }
}
