/*
 * Builds WalletViewModel instances from three providers. get() resolves each provider at call time
 * and passes the values to newInstance, which calls the view model's constructor; create only
 * wraps the providers in a new factory.
 */
package com.pririnor.payapp.feature.wallet.ui;

import app.webview.nav.WebViewNavigator;
import com.pririnor.payapp.common.eventbus.WalletEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dashboard.DashboardWebPageRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletViewModelFactory implements Factory<WalletViewModel> {
  /**
   * Supplies the WebViewNavigator passed as the first WalletViewModel constructor argument;
   * authManagerProvider likewise supplies the DashboardWebPageRouter passed second.
   */
  public final Provider<WebViewNavigator> walletUseCaseProvider;

  public final Provider<DashboardWebPageRouter> authManagerProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  public WalletViewModelFactory(Provider<WebViewNavigator> walletUseCaseProvider,
      Provider<DashboardWebPageRouter> authManagerProvider,
      Provider<WalletEventBus> walletEventBusProvider) {
    this.walletUseCaseProvider = walletUseCaseProvider;
    this.authManagerProvider = authManagerProvider;
    this.walletEventBusProvider = walletEventBusProvider;
  }

  @Override
  public WalletViewModel get() {
    // No caching: each call asks the providers again and constructs a new WalletViewModel.
    return newInstance(walletUseCaseProvider.get(), authManagerProvider.get(), walletEventBusProvider.get());
  }

  public static WalletViewModelFactory create(Provider<WebViewNavigator> walletUseCaseProvider,
      Provider<DashboardWebPageRouter> authManagerProvider,
      Provider<WalletEventBus> walletEventBusProvider) {
    return new WalletViewModelFactory(walletUseCaseProvider, authManagerProvider, walletEventBusProvider);
  }

  /**
   * Static so a WalletViewModel can be built from ready values without any providers; argument
   * order follows the view model's constructor.
   */
  public static WalletViewModel newInstance(WebViewNavigator walletUseCase,
      DashboardWebPageRouter authManager, WalletEventBus walletEventBus) {
    return new WalletViewModel(walletUseCase, authManager, walletEventBus);
  }
}
