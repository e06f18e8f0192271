/*
 * Builds BenefitViewModel objects: get() reads the ApiRouterFacade provider and passes the value
 * to newInstance, which calls the constructor.
 */
package com.pririnor.payapp.feature.benefit.ui;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BenefitViewModel_Factory implements Factory<BenefitViewModel> {
  /**
   * Consulted on each get(); the new view model keeps whatever ApiRouterFacade it returned at that
   * moment.
   */
  public final Provider<ApiRouterFacade> modelProvider;

  public BenefitViewModel_Factory(Provider<ApiRouterFacade> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BenefitViewModel get() {
    // Returns a new BenefitViewModel on every call; nothing is cached.
    return newInstance(modelProvider.get());
  }

  public static BenefitViewModel_Factory create(
      Provider<ApiRouterFacade> modelProvider) {
    return new BenefitViewModel_Factory(modelProvider);
  }

  /**
   * A static entry that lets a component build the view model from an ApiRouterFacade it already
   * holds.
   */
  public static BenefitViewModel newInstance(ApiRouterFacade model) {
    return new BenefitViewModel(model);
  }
}
