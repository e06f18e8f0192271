/*
 * Provides the ApiRouter by combining an ApiRoutingSpec and a RoutingRule through
 * RoutingModule.createRouting. get resolves the spec provider first and the rule provider second,
 * then passes both to newInstance. The recorded scope is DataLayerScope rather than Singleton, and
 * the result carries the SchemeModule qualifier. This class itself caches nothing.
 */
package com.pririnor.payapp.common.app.scheme;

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
@QualifierMetadata("com.pririnor.payapp.common.app.scheme.SchemeModule")
@DaggerGenerated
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
    return newInstance(routingSpecProvider.get(), routingRuleProvider.get());
  }

  public static RoutingFactory create(Provider<ApiRoutingSpec> routingSpecProvider,
      Provider<RoutingRule> routingRuleProvider) {
    return new RoutingFactory(routingSpecProvider, routingRuleProvider);
  }

  public static ApiRouter newInstance(ApiRoutingSpec routingSpec, RoutingRule routingRule) {
    // A null router from createRouting fails fast with a NullPointerException at this point
    // instead of being handed to dependents.
    return Preconditions.checkNotNullFromProvides(RoutingModule.INSTANCE.createRouting(routingSpec, routingRule));
  }
}
