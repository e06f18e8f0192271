/*
 * Builds WalletBannerViewModel instances for Hilt's view model map from five providers kept as
 * public final fields. create only stores the providers; get resolves each one at call time and
 * passes the values to newInstance, which calls the constructor. The Context provider carries the
 * application-context qualifier, so it yields the application context rather than an activity.
 */
package com.pririnor.payapp.feature.wallet.ui.banner;

import android.content.Context;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBannerListUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBannerExposureStartTimeUseCase;

import app.webview.nav.WebViewNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class WalletBannerViewModelFactory implements Factory<WalletBannerViewModel> {
  public final Provider<Context> contextProvider;

  /**
   * Despite its name, this field holds the WebViewNavigator provider, whose value fills the
   * constructor's second argument.
   */
  public final Provider<WebViewNavigator> dispatcherProvider;

  public final Provider<WalletEventBus> eventBusProvider;

  public final Provider<GetWalletBannerListUseCase> getBannerListUseCaseProvider;

  public final Provider<SetWalletBannerExposureStartTimeUseCase> setExposureStartTimeUseCaseProvider;

  public WalletBannerViewModelFactory(Provider<Context> contextProvider,
      Provider<WebViewNavigator> dispatcherProvider, Provider<WalletEventBus> eventBusProvider,
      Provider<GetWalletBannerListUseCase> getBannerListUseCaseProvider,
      Provider<SetWalletBannerExposureStartTimeUseCase> setExposureStartTimeUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventBusProvider = eventBusProvider;
    this.getBannerListUseCaseProvider = getBannerListUseCaseProvider;
    this.setExposureStartTimeUseCaseProvider = setExposureStartTimeUseCaseProvider;
  }

  @Override
  public WalletBannerViewModel get() {
    // Every provider is queried again on each call, so each get returns a new view model; the
    // argument order here must match newInstance's parameters, which in turn mirror the
    // constructor's.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), eventBusProvider.get(), getBannerListUseCaseProvider.get(), setExposureStartTimeUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; none of the five dependencies is resolved until get is called, so
   * nothing is built before a view model is actually requested.
   */
  public static WalletBannerViewModelFactory create(Provider<Context> contextProvider,
      Provider<WebViewNavigator> dispatcherProvider, Provider<WalletEventBus> eventBusProvider,
      Provider<GetWalletBannerListUseCase> getBannerListUseCaseProvider,
      Provider<SetWalletBannerExposureStartTimeUseCase> setExposureStartTimeUseCaseProvider) {
    return new WalletBannerViewModelFactory(contextProvider, dispatcherProvider, eventBusProvider, getBannerListUseCaseProvider, setExposureStartTimeUseCaseProvider);
  }

  /**
   * Builds a view model from already-resolved values, bypassing the providers and any lookup they
   * perform.
   */
  public static WalletBannerViewModel newInstance(Context context, WebViewNavigator dispatcher,
      WalletEventBus eventBus, GetWalletBannerListUseCase getBannerListUseCase,
      SetWalletBannerExposureStartTimeUseCase setExposureStartTimeUseCase) {
    return new WalletBannerViewModel(context, dispatcher, eventBus, getBannerListUseCase, setExposureStartTimeUseCase);
  }
}
