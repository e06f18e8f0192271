/*
 * Builds AssetViewModel objects from one ApiRouterFacade provider: get() takes a value from the
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.pririnor.payapp.feature.asset.ui;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AssetViewModel_Factory implements Factory<AssetViewModel> {
  /**
   * Read on every get(), so each new view model gets whatever ApiRouterFacade the provider returns
   * at that moment.
   */
  public final Provider<ApiRouterFacade> viewModelDependencyProvider;

  public AssetViewModel_Factory(Provider<ApiRouterFacade> viewModelDependencyProvider) {
    this.viewModelDependencyProvider = viewModelDependencyProvider;
  }

  @Override
  public AssetViewModel get() {
    // Returns a new AssetViewModel on every call; nothing is cached.
    return newInstance(viewModelDependencyProvider.get());
  }

  public static AssetViewModel_Factory create(
      Provider<ApiRouterFacade> viewModelDependencyProvider) {
    return new AssetViewModel_Factory(viewModelDependencyProvider);
  }

  /**
   * Static, so a component can build the view model from a value it already holds without a
   * factory instance.
   */
  public static AssetViewModel newInstance(ApiRouterFacade viewModelDependency) {
    return new AssetViewModel(viewModelDependency);
  }
}
