/*
 * Builds FriendListViewModel from an API router facade and a wallet event bus, taking both from
 * providers so that each get() call constructs a new view model with whatever instances the
 * providers return at that moment.
 */
package com.pririnor.payapp.feature.remit.ui;

import apiroute2.ApiRouterFacade;

import com.pririnor.payapp.common.eventbus.WalletEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.feature.remit.di.FriendListModule")
@DaggerGenerated
public final class FriendListViewModelFactory implements Factory<FriendListViewModel> {
  /**
   * Held unresolved so lookup is deferred until a view model is actually built.
   */
  public final Provider<ApiRouterFacade> repositoryProvider;

  public final Provider<WalletEventBus> eventBusProvider;

  public FriendListViewModelFactory(Provider<ApiRouterFacade> repositoryProvider,
      Provider<WalletEventBus> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FriendListViewModel get() {
    // Both providers are asked on every call, not once at construction, so any sharing of
    // dependencies is decided by the providers' own scoping.
    return newInstance(repositoryProvider.get(), eventBusProvider.get());
  }

  public static FriendListViewModelFactory create(Provider<ApiRouterFacade> repositoryProvider,
      Provider<WalletEventBus> eventBusProvider) {
    return new FriendListViewModelFactory(repositoryProvider, eventBusProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static FriendListViewModel newInstance(ApiRouterFacade repository,
      WalletEventBus eventBus) {
    return new FriendListViewModel(repository, eventBus);
  }
}
