/*
 * Builds RemitViewModel from a single API router facade, resolving it from its provider on each
 * get() so every call yields a new view model.
 */
package com.pririnor.payapp.feature.remit.ui;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.common.app.remit.di.NGenRemitModule")
@DaggerGenerated
public final class NGenRemitViewModelFactory implements Factory<RemitViewModel> {
  public final Provider<ApiRouterFacade> repositoryProvider;

  public NGenRemitViewModelFactory(Provider<ApiRouterFacade> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemitViewModel get() {
    // The provider is queried per call, so which facade instance is shared depends on that
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static NGenRemitViewModelFactory create(Provider<ApiRouterFacade> repositoryProvider) {
    return new NGenRemitViewModelFactory(repositoryProvider);
  }

  /**
   * Constructs the view model directly for callers that already hold the facade.
   */
  public static RemitViewModel newInstance(ApiRouterFacade repository) {
    return new RemitViewModel(repository);
  }
}
