/*
 * Builds PayWebPageRouter instances for dependency injection. The graph keeps one factory, and
 * each get pulls a fresh ApiRouterFacade from each of two providers and passes them to the
 * router's constructor in that order. create wraps the providers, and newInstance builds the
 * router directly when the caller already holds both facades.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
@ScopeMetadata
public final class PayWebPageRouterFactory implements Factory<PayWebPageRouter> {
  public final Provider<ApiRouterFacade> firstRouterProvider;

  public final Provider<ApiRouterFacade> secondRouterProvider;

  public PayWebPageRouterFactory(Provider<ApiRouterFacade> firstRouterProvider,
      Provider<ApiRouterFacade> secondRouterProvider) {
    this.firstRouterProvider = firstRouterProvider;
    this.secondRouterProvider = secondRouterProvider;
  }

  @Override
  public PayWebPageRouter get() {
    // Both providers are asked again on every call, so whether two routers share a facade depends
    // on each provider's scope.
    return newInstance(firstRouterProvider.get(), secondRouterProvider.get());
  }

  public static PayWebPageRouterFactory create(Provider<ApiRouterFacade> firstRouterProvider,
      Provider<ApiRouterFacade> secondRouterProvider) {
    return new PayWebPageRouterFactory(firstRouterProvider, secondRouterProvider);
  }

  public static PayWebPageRouter newInstance(ApiRouterFacade first, ApiRouterFacade second) {
    return new PayWebPageRouter(first, second);
  }
}
