/*
 * Builds a family payment view model from four injected providers. The constructor stores them,
 * and each get call pulls one value from every provider and passes them to newInstance, which
 * calls the view model's constructor. create is the static way to build the factory itself with
 * the same argument list.
 */
package com.pririnor.payapp.feature.wallet.ui.familypayment;

import android.content.Context;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetFamilyPaymentUserInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.webview.nav.WebViewNavigator;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class FamilyPaymentViewModel_Factory implements Factory<FamilyPaymentViewModel> {
  /**
   * Supplies the Context; the qualifier metadata on the class names ApplicationContext.
   */
  public final Provider<Context> contextProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  public final Provider<GetFamilyPaymentUserInfoUseCase> getFamilyPaymentUserInfoUseCaseProvider;

  /**
   * Supplies the WebViewNavigator, passed as the last constructor argument.
   */
  public final Provider<WebViewNavigator> stateHandleProvider;

  public FamilyPaymentViewModel_Factory(Provider<Context> contextProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<GetFamilyPaymentUserInfoUseCase> getFamilyPaymentUserInfoUseCaseProvider,
      Provider<WebViewNavigator> stateHandleProvider) {
    this.contextProvider = contextProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.getFamilyPaymentUserInfoUseCaseProvider = getFamilyPaymentUserInfoUseCaseProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public FamilyPaymentViewModel get() {
    // Providers are read left to right in the constructor's argument order, and a new view model
    // is constructed on every call. Whether the inputs are shared is up to the providers.
    return newInstance(contextProvider.get(), walletEventBusProvider.get(), getFamilyPaymentUserInfoUseCaseProvider.get(), stateHandleProvider.get());
  }

  /**
   * All four parameter types differ, so passing providers in the wrong order fails to compile.
   */
  public static FamilyPaymentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<GetFamilyPaymentUserInfoUseCase> getFamilyPaymentUserInfoUseCaseProvider,
      Provider<WebViewNavigator> stateHandleProvider) {
    return new FamilyPaymentViewModel_Factory(contextProvider, walletEventBusProvider, getFamilyPaymentUserInfoUseCaseProvider, stateHandleProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers, using the same argument
   * order as the constructor.
   */
  public static FamilyPaymentViewModel newInstance(Context context, WalletEventBus walletEventBus,
      GetFamilyPaymentUserInfoUseCase getFamilyPaymentUserInfoUseCase,
      WebViewNavigator stateHandle) {
    return new FamilyPaymentViewModel(context, walletEventBus, getFamilyPaymentUserInfoUseCase, stateHandle);
  }
}
