/*
 * Dagger factory for BannerViewModel that combines an application Context, a DevSettingProvider, a
 * GetPaymentHeaderBannerUseCase and a PayAppCountryMediator. The four providers are stored on
 * construction and read only inside get(), which passes their values through newInstance to the
 * BannerViewModel constructor. No instance is kept, so each get() builds a new view model, and its
 * lifetime is left to the Hilt bindings in BannerViewModelModule.
 */
package com.pririnor.payapp.feature.webview.banner;

import android.content.Context;

import app.devsettings.DevSettingProvider;
import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.common.app.engage.banner.usecase.GetPaymentHeaderBannerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier records that contextProvider is bound to Hilt's application
 * Context, so the view model receives that Context rather than an Activity's.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class BannerViewModelFactory implements Factory<BannerViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<DevSettingProvider> stateProvider;

  public final Provider<GetPaymentHeaderBannerUseCase> useCaseProvider;

  public final Provider<PayAppCountryMediator> headerProvider;

  public BannerViewModelFactory(Provider<Context> contextProvider,
      Provider<DevSettingProvider> stateProvider,
      Provider<GetPaymentHeaderBannerUseCase> useCaseProvider,
      Provider<PayAppCountryMediator> headerProvider) {
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
    this.useCaseProvider = useCaseProvider;
    this.headerProvider = headerProvider;
  }

  @Override
  public BannerViewModel get() {
    return newInstance(contextProvider.get(), stateProvider.get(), useCaseProvider.get(), headerProvider.get());
  }

  public static BannerViewModelFactory create(Provider<Context> contextProvider,
      Provider<DevSettingProvider> stateProvider,
      Provider<GetPaymentHeaderBannerUseCase> useCaseProvider,
      Provider<PayAppCountryMediator> headerProvider) {
    return new BannerViewModelFactory(contextProvider, stateProvider, useCaseProvider, headerProvider);
  }

  public static BannerViewModel newInstance(Context context, DevSettingProvider state,
      GetPaymentHeaderBannerUseCase useCase, PayAppCountryMediator header) {
    return new BannerViewModel(context, state, useCase, header);
  }
}
