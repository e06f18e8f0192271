/*
 * Builds CardStatusViewModel instances for Hilt's view model map from four providers: the
 * application-qualified Context, a WebViewNavigator held in dispatcherProvider, the wallet event
 * bus, and the prepaid card info use case. create only stores the providers; get resolves them at
 * call time and forwards the values to newInstance.
 */
package com.pririnor.payapp.feature.wallet.ui.cardstatus;

import android.content.Context;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletPrepaidCardInfoUseCase;

import app.webview.nav.WebViewNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class CardStatusViewModelFactory implements Factory<CardStatusViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<WebViewNavigator> dispatcherProvider;

  public final Provider<WalletEventBus> eventBusProvider;

  public final Provider<GetWalletPrepaidCardInfoUseCase> getPrepaidCardInfoUseCaseProvider;

  public CardStatusViewModelFactory(Provider<Context> contextProvider,
      Provider<WebViewNavigator> dispatcherProvider, Provider<WalletEventBus> eventBusProvider,
      Provider<GetWalletPrepaidCardInfoUseCase> getPrepaidCardInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventBusProvider = eventBusProvider;
    this.getPrepaidCardInfoUseCaseProvider = getPrepaidCardInfoUseCaseProvider;
  }

  @Override
  public CardStatusViewModel get() {
    // Every provider is queried again on each call, so each get returns a new view model; the
    // argument order matches the constructor's.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), eventBusProvider.get(), getPrepaidCardInfoUseCaseProvider.get());
  }

  public static CardStatusViewModelFactory create(Provider<Context> contextProvider,
      Provider<WebViewNavigator> dispatcherProvider, Provider<WalletEventBus> eventBusProvider,
      Provider<GetWalletPrepaidCardInfoUseCase> getPrepaidCardInfoUseCaseProvider) {
    // Nothing is resolved here; the dependencies are created only when get is called.
    return new CardStatusViewModelFactory(contextProvider, dispatcherProvider, eventBusProvider, getPrepaidCardInfoUseCaseProvider);
  }

  /**
   * Builds a view model from already-resolved values, bypassing the providers; the arguments pass
   * through unchanged, in constructor order.
   */
  public static CardStatusViewModel newInstance(Context context, WebViewNavigator dispatcher,
      WalletEventBus eventBus, GetWalletPrepaidCardInfoUseCase getPrepaidCardInfoUseCase) {
    return new CardStatusViewModel(context, dispatcher, eventBus, getPrepaidCardInfoUseCase);
  }
}
