/*
 * Builds a favorite friend view model from eight injected providers. The constructor and create
 * both store the providers. Each get call reads one value from every provider and hands all eight
 * to newInstance, which passes them unchanged to the view model constructor. The qualifier
 * metadata names a qualifier from the friend list module and ApplicationContext; these select
 * particular bindings for some of the inputs.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend;

import android.content.Context;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendNameUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.ResolveFriendAliasUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFavoriteFriendsUseCase;
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.webview.nav.WebViewNavigator;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.pririnor.payapp.feature.remit.di.FriendListModule",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
public final class FavoriteFriendViewModel_Factory implements Factory<FavoriteFriendViewModel> {
  // Supplies the GetFavoriteFriendsUseCase, the first constructor argument.
  public final Provider<GetFavoriteFriendsUseCase> getFavoriteFriendsUseCaseProvider;

  // Supplies a ResolveFriendNameUseCase, the second constructor argument.
  public final Provider<ResolveFriendNameUseCase> favoriteFriendLookupUseCaseProvider;

  // Supplies a ResolveFriendAliasUseCase, the third constructor argument.
  public final Provider<ResolveFriendAliasUseCase> favoriteFriendUpdateUseCaseProvider;

  // Supplies the WebViewNavigator, the fourth constructor argument.
  public final Provider<WebViewNavigator> stateHandleProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  // Supplies the ApiRouterFacade, the sixth constructor argument.
  public final Provider<ApiRouterFacade> dispatcherProvider;

  // Supplies the Context, the seventh constructor argument.
  public final Provider<Context> contextProvider;

  // Supplies the WalletUiEventHandler, the last constructor argument.
  public final Provider<WalletUiEventHandler> uiEventHandlerProvider;

  public FavoriteFriendViewModel_Factory(
      Provider<GetFavoriteFriendsUseCase> getFavoriteFriendsUseCaseProvider,
      Provider<ResolveFriendNameUseCase> favoriteFriendLookupUseCaseProvider,
      Provider<ResolveFriendAliasUseCase> favoriteFriendUpdateUseCaseProvider,
      Provider<WebViewNavigator> stateHandleProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<ApiRouterFacade> dispatcherProvider, Provider<Context> contextProvider,
      Provider<WalletUiEventHandler> uiEventHandlerProvider) {
    // Each field is final, so it is assigned once here and never replaced.
    this.getFavoriteFriendsUseCaseProvider = getFavoriteFriendsUseCaseProvider;
    this.favoriteFriendLookupUseCaseProvider = favoriteFriendLookupUseCaseProvider;
    this.favoriteFriendUpdateUseCaseProvider = favoriteFriendUpdateUseCaseProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.uiEventHandlerProvider = uiEventHandlerProvider;
  }

  @Override
  public FavoriteFriendViewModel get() {
    // Every provider is queried on each call, in the same order as the constructor parameters, so
    // a new view model is constructed per call. Whether the inputs are shared is up to the
    // providers.
    return newInstance(getFavoriteFriendsUseCaseProvider.get(), favoriteFriendLookupUseCaseProvider.get(), favoriteFriendUpdateUseCaseProvider.get(), stateHandleProvider.get(), walletEventBusProvider.get(), dispatcherProvider.get(), contextProvider.get(), uiEventHandlerProvider.get());
  }

  // All eight parameter types differ, so passing providers in the wrong order fails to compile.
  public static FavoriteFriendViewModel_Factory create(
      Provider<GetFavoriteFriendsUseCase> getFavoriteFriendsUseCaseProvider,
      Provider<ResolveFriendNameUseCase> favoriteFriendLookupUseCaseProvider,
      Provider<ResolveFriendAliasUseCase> favoriteFriendUpdateUseCaseProvider,
      Provider<WebViewNavigator> stateHandleProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<ApiRouterFacade> dispatcherProvider, Provider<Context> contextProvider,
      Provider<WalletUiEventHandler> uiEventHandlerProvider) {
    return new FavoriteFriendViewModel_Factory(getFavoriteFriendsUseCaseProvider, favoriteFriendLookupUseCaseProvider, favoriteFriendUpdateUseCaseProvider, stateHandleProvider, walletEventBusProvider, dispatcherProvider, contextProvider, uiEventHandlerProvider);
  }

  // Builds the view model directly from ready values, without providers. The eight arguments go to
  // the constructor in the same order.
  public static FavoriteFriendViewModel newInstance(
      GetFavoriteFriendsUseCase getFavoriteFriendsUseCase,
      ResolveFriendNameUseCase favoriteFriendLookupUseCase,
      ResolveFriendAliasUseCase favoriteFriendUpdateUseCase,
      WebViewNavigator stateHandle, WalletEventBus walletEventBus, ApiRouterFacade dispatcher,
      Context context, WalletUiEventHandler uiEventHandler) {
    return new FavoriteFriendViewModel(getFavoriteFriendsUseCase, favoriteFriendLookupUseCase, favoriteFriendUpdateUseCase, stateHandle, walletEventBus, dispatcher, context, uiEventHandler);
  }
}
