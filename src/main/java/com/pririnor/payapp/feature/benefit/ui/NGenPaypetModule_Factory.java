/*
 * Builds PayPetHomeViewModel objects from one ApiRouterFacade provider; get() reads the provider
 * and hands the value to newInstance, which calls the constructor.
 */
package com.pririnor.payapp.feature.benefit.ui;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    value = "com.pririnor.payapp.common.app.paypet.di.NGenPaypetModule"
)
@ScopeMetadata
public final class NGenPaypetModule_Factory implements Factory<PayPetHomeViewModel> {
  /**
   * Read afresh on each get(), so every view model holds the ApiRouterFacade returned when it was
   * created.
   */
  public final Provider<ApiRouterFacade> dependencyProvider;

  public NGenPaypetModule_Factory(Provider<ApiRouterFacade> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PayPetHomeViewModel get() {
    // Returns a new PayPetHomeViewModel on every call; this factory keeps no instance.
    return newInstance(dependencyProvider.get());
  }

  public static NGenPaypetModule_Factory create(Provider<ApiRouterFacade> dependencyProvider) {
    return new NGenPaypetModule_Factory(dependencyProvider);
  }

  /**
   * A static path for a component that already has an ApiRouterFacade and needs no factory
   * instance.
   */
  public static PayPetHomeViewModel newInstance(ApiRouterFacade dependency) {
    return new PayPetHomeViewModel(dependency);
  }
}
