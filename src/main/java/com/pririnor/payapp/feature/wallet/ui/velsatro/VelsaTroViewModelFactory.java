/*
 * Produces VelsaTroViewModel instances for the view model component. The component builds this
 * factory once through create, passing a provider for every constructor argument. Each get call
 * then resolves those providers in order and hands the values to newInstance, which calls the
 * constructor. Nothing is resolved when the factory is built, so a missing or failing dependency
 * shows up only when a view model is requested. ScopeMetadata names no scope, and
 * QualifierMetadata records that a dependency is qualified with ApplicationContext.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.DeleteVelsaTroRequestUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroFriendListUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroMessageCardListUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroRequestedDetailUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetRecentlyPaymentListUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletYouthConnectedAccountUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.RequestVelsaTroUseCase;
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.webview.nav.WebViewNavigator;

import apiroute2.ApiRouterFacade;

/**
 * Each get() call builds a new VelsaTroViewModel from fourteen providers, so this class does no
 * caching or scoping of its own.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class VelsaTroViewModelFactory implements Factory<VelsaTroViewModel> {
  /**
   * Every field holds a provider rather than a value, so resolution waits until get and can give
   * different objects per view model.
   */
  public final Provider<GetRecentlyPaymentListUseCase> recentlyPaymentListUseCaseProvider;

  public final Provider<GetVelsaTroFriendListUseCase> friendListUseCaseProvider;

  public final Provider<GetVelsaTroMessageCardListUseCase> messageCardListUseCaseProvider;

  public final Provider<RequestVelsaTroUseCase> requestVelsaTroUseCaseProvider;

  public final Provider<GetVelsaTroRequestedDetailUseCase> requestedDetailUseCaseProvider;

  public final Provider<DeleteVelsaTroRequestUseCase> deleteVelsaTroRequestUseCaseProvider;

  public final Provider<GetWalletYouthConnectedAccountUseCase> youthConnectedAccountUseCaseProvider;

  /**
   * A Context supplier, passed to the constructor's context argument.
   */
  public final Provider<Context> contextProvider;

  /**
   * Supplies the WebViewNavigator passed to newInstance as inAppBrowser.
   */
  public final Provider<WebViewNavigator> dispatcherProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  public final Provider<WalletUiEventHandler> walletUiEventHandlerProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Supplies the ApiRouterFacade passed to newInstance as apiRouterAccessor.
   */
  public final Provider<ApiRouterFacade> extraProvider;

  /**
   * Resolved per get call, so every view model built here receives the handle its own component
   * provides.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without checks, so a null provider fails with NullPointerException only
   * at get.
   */
  public VelsaTroViewModelFactory(
      Provider<GetRecentlyPaymentListUseCase> recentlyPaymentListUseCaseProvider,
      Provider<GetVelsaTroFriendListUseCase> friendListUseCaseProvider,
      Provider<GetVelsaTroMessageCardListUseCase> messageCardListUseCaseProvider,
      Provider<RequestVelsaTroUseCase> requestVelsaTroUseCaseProvider,
      Provider<GetVelsaTroRequestedDetailUseCase> requestedDetailUseCaseProvider,
      Provider<DeleteVelsaTroRequestUseCase> deleteVelsaTroRequestUseCaseProvider,
      Provider<GetWalletYouthConnectedAccountUseCase> youthConnectedAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<WebViewNavigator> dispatcherProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<WalletUiEventHandler> walletUiEventHandlerProvider,
      Provider<AuthSession> authSessionProvider, Provider<ApiRouterFacade> extraProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.recentlyPaymentListUseCaseProvider = recentlyPaymentListUseCaseProvider;
    this.friendListUseCaseProvider = friendListUseCaseProvider;
    this.messageCardListUseCaseProvider = messageCardListUseCaseProvider;
    this.requestVelsaTroUseCaseProvider = requestVelsaTroUseCaseProvider;
    this.requestedDetailUseCaseProvider = requestedDetailUseCaseProvider;
    this.deleteVelsaTroRequestUseCaseProvider = deleteVelsaTroRequestUseCaseProvider;
    this.youthConnectedAccountUseCaseProvider = youthConnectedAccountUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.walletUiEventHandlerProvider = walletUiEventHandlerProvider;
    this.authSessionProvider = authSessionProvider;
    this.extraProvider = extraProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VelsaTroViewModel get() {
    // Providers are resolved left to right in constructor order. If one throws, no view model is
    // built and the values already resolved are dropped. For example, a failure in
    // savedStateHandleProvider discards the thirteen objects resolved before it.
    return newInstance(recentlyPaymentListUseCaseProvider.get(), friendListUseCaseProvider.get(), messageCardListUseCaseProvider.get(), requestVelsaTroUseCaseProvider.get(), requestedDetailUseCaseProvider.get(), deleteVelsaTroRequestUseCaseProvider.get(), youthConnectedAccountUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get(), walletEventBusProvider.get(), walletUiEventHandlerProvider.get(), authSessionProvider.get(), extraProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Same arguments and order as the constructor; the component calls this instead of the
   * constructor directly.
   */
  public static VelsaTroViewModelFactory create(
      Provider<GetRecentlyPaymentListUseCase> recentlyPaymentListUseCaseProvider,
      Provider<GetVelsaTroFriendListUseCase> friendListUseCaseProvider,
      Provider<GetVelsaTroMessageCardListUseCase> messageCardListUseCaseProvider,
      Provider<RequestVelsaTroUseCase> requestVelsaTroUseCaseProvider,
      Provider<GetVelsaTroRequestedDetailUseCase> requestedDetailUseCaseProvider,
      Provider<DeleteVelsaTroRequestUseCase> deleteVelsaTroRequestUseCaseProvider,
      Provider<GetWalletYouthConnectedAccountUseCase> youthConnectedAccountUseCaseProvider,
      Provider<Context> contextProvider, Provider<WebViewNavigator> dispatcherProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<WalletUiEventHandler> walletUiEventHandlerProvider,
      Provider<AuthSession> authSessionProvider, Provider<ApiRouterFacade> extraProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VelsaTroViewModelFactory(recentlyPaymentListUseCaseProvider, friendListUseCaseProvider, messageCardListUseCaseProvider, requestVelsaTroUseCaseProvider, requestedDetailUseCaseProvider, deleteVelsaTroRequestUseCaseProvider, youthConnectedAccountUseCaseProvider, contextProvider, dispatcherProvider, walletEventBusProvider, walletUiEventHandlerProvider, authSessionProvider, extraProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, without touching any provider.
   * The parameter order must match the VelsaTroViewModel constructor.
   */
  public static VelsaTroViewModel newInstance(
      GetRecentlyPaymentListUseCase recentlyPaymentListUseCase,
      GetVelsaTroFriendListUseCase friendListUseCase,
      GetVelsaTroMessageCardListUseCase messageCardListUseCase,
      RequestVelsaTroUseCase requestVelsaTroUseCase,
      GetVelsaTroRequestedDetailUseCase requestedDetailUseCase,
      DeleteVelsaTroRequestUseCase deleteVelsaTroRequestUseCase,
      GetWalletYouthConnectedAccountUseCase youthConnectedAccountUseCase, Context context,
      WebViewNavigator inAppBrowser, WalletEventBus walletEventBus,
      WalletUiEventHandler walletUiEventHandler, AuthSession authSession,
      ApiRouterFacade apiRouterAccessor, SavedStateHandle savedStateHandle) {
    // All fourteen parameter types differ, so if the constructor's parameter order changes, this
    // call fails to compile rather than silently swapping two arguments.
    return new VelsaTroViewModel(recentlyPaymentListUseCase, friendListUseCase, messageCardListUseCase, requestVelsaTroUseCase, requestedDetailUseCase, deleteVelsaTroRequestUseCase, youthConnectedAccountUseCase, context, inAppBrowser, walletEventBus, walletUiEventHandler, authSession, apiRouterAccessor, savedStateHandle);
  }
}
