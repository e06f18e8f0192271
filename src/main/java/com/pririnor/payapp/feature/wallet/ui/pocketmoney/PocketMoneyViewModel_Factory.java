/*
 * Builds a pocket money view model from seven injected providers. Each get call reads one value
 * from every provider and forwards all seven through newInstance to the view model constructor.
 * create builds the factory itself with the same argument list. The qualifier metadata names a
 * qualifier from the pay module and ApplicationContext; these select specific bindings for some
 * inputs.
 */
package com.pririnor.payapp.feature.wallet.ui.pocketmoney;

import android.content.Context;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetIncomeAndExpenseOfThisMonthUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletPrepaidCardInfoUseCase;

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
    "com.pririnor.payapp.feature.pay.core.di.PayModule",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
public final class PocketMoneyViewModel_Factory implements Factory<PocketMoneyViewModel> {
  public final Provider<GetIncomeAndExpenseOfThisMonthUseCase> getIncomeAndExpenseOfThisMonthUseCaseProvider;

  public final Provider<GetWalletPrepaidCardInfoUseCase> walletPrepaidCardInfoUseCaseProvider;

  // Supplies the WebViewNavigator, the third constructor argument.
  public final Provider<WebViewNavigator> stateHandleProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  // Supplies the ApiRouterFacade passed as defaultDispatcher, the fifth constructor argument.
  public final Provider<ApiRouterFacade> defaultDispatcherProvider;

  // Supplies the ApiRouterFacade passed as ioDispatcher, the sixth argument. It has the same type
  // as the field above, so only position tells them apart.
  public final Provider<ApiRouterFacade> ioDispatcherProvider;

  public final Provider<Context> contextProvider;

  public PocketMoneyViewModel_Factory(
      Provider<GetIncomeAndExpenseOfThisMonthUseCase> getIncomeAndExpenseOfThisMonthUseCaseProvider,
      Provider<GetWalletPrepaidCardInfoUseCase> walletPrepaidCardInfoUseCaseProvider,
      Provider<WebViewNavigator> stateHandleProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<ApiRouterFacade> defaultDispatcherProvider,
      Provider<ApiRouterFacade> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.getIncomeAndExpenseOfThisMonthUseCaseProvider = getIncomeAndExpenseOfThisMonthUseCaseProvider;
    this.walletPrepaidCardInfoUseCaseProvider = walletPrepaidCardInfoUseCaseProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    // The two ApiRouterFacade providers share a type, so swapping them here or at a call site
    // would still compile and silently give each dispatcher the other's value.
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PocketMoneyViewModel get() {
    // Reads the providers in constructor order. For example, the fifth value read, from
    // defaultDispatcherProvider, becomes the view model's fifth argument.
    return newInstance(getIncomeAndExpenseOfThisMonthUseCaseProvider.get(), walletPrepaidCardInfoUseCaseProvider.get(), stateHandleProvider.get(), walletEventBusProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static PocketMoneyViewModel_Factory create(
      Provider<GetIncomeAndExpenseOfThisMonthUseCase> getIncomeAndExpenseOfThisMonthUseCaseProvider,
      Provider<GetWalletPrepaidCardInfoUseCase> walletPrepaidCardInfoUseCaseProvider,
      Provider<WebViewNavigator> stateHandleProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<ApiRouterFacade> defaultDispatcherProvider,
      Provider<ApiRouterFacade> ioDispatcherProvider, Provider<Context> contextProvider) {
    // Passes the providers straight through in parameter order; the two ApiRouterFacade providers
    // must keep default before io.
    return new PocketMoneyViewModel_Factory(getIncomeAndExpenseOfThisMonthUseCaseProvider, walletPrepaidCardInfoUseCaseProvider, stateHandleProvider, walletEventBusProvider, defaultDispatcherProvider, ioDispatcherProvider, contextProvider);
  }

  public static PocketMoneyViewModel newInstance(
      GetIncomeAndExpenseOfThisMonthUseCase getIncomeAndExpenseOfThisMonthUseCase,
      GetWalletPrepaidCardInfoUseCase walletPrepaidCardInfoUseCase, WebViewNavigator stateHandle,
      WalletEventBus walletEventBus, ApiRouterFacade defaultDispatcher,
      ApiRouterFacade ioDispatcher, Context context) {
    // Constructs a fresh view model on every call from the values given.
    return new PocketMoneyViewModel(getIncomeAndExpenseOfThisMonthUseCase, walletPrepaidCardInfoUseCase, stateHandle, walletEventBus, defaultDispatcher, ioDispatcher, context);
  }
}
