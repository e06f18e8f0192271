/*
 * Builds BizWalletViewModel instances for Hilt's view model map from eight providers kept as
 * public final fields. create only stores them; get resolves each one at call time and hands the
 * values to newInstance, which invokes the constructor in the same order. The Context provider
 * carries the application-context qualifier. The field dispatcherProvider holds a WebViewNavigator
 * and dataProvider holds an ApiRouterFacade.
 */
package com.pririnor.payapp.feature.wallet.ui.bizwallet;

import android.content.Context;

import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletArtsUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetBizWalletEventBannerUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.HasBizWalletUseCase;

import app.webview.nav.WebViewNavigator;

import apiroute2.ApiRouterFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class BizWalletViewModelFactory implements Factory<BizWalletViewModel> {
  public final Provider<GetBizWalletEventBannerUseCase> getEventBannerUseCaseProvider;

  public final Provider<HasBizWalletUseCase> hasBizWalletUseCaseProvider;

  public final Provider<GetBizWalletArtsUseCase> getArtsUseCaseProvider;

  public final Provider<WebViewNavigator> dispatcherProvider;

  public final Provider<ApiRouterFacade> dataProvider;

  public final Provider<Context> contextProvider;

  public final Provider<WalletEventBus> eventBusProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  /**
   * Parameters arrive in the order newInstance and the view model constructor expect: the three
   * use-case providers first, then the navigator, the API router facade, the context, the event
   * bus and the age policy resolver.
   */
  public BizWalletViewModelFactory(Provider<GetBizWalletEventBannerUseCase> getEventBannerUseCaseProvider,
      Provider<HasBizWalletUseCase> hasBizWalletUseCaseProvider,
      Provider<GetBizWalletArtsUseCase> getArtsUseCaseProvider,
      Provider<WebViewNavigator> dispatcherProvider, Provider<ApiRouterFacade> dataProvider,
      Provider<Context> contextProvider, Provider<WalletEventBus> eventBusProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    this.getEventBannerUseCaseProvider = getEventBannerUseCaseProvider;
    this.hasBizWalletUseCaseProvider = hasBizWalletUseCaseProvider;
    this.getArtsUseCaseProvider = getArtsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
  }

  @Override
  public BizWalletViewModel get() {
    // Every provider is queried again on each call, so each get returns a new view model; the
    // argument order mirrors newInstance's parameter list.
    return newInstance(getEventBannerUseCaseProvider.get(), hasBizWalletUseCaseProvider.get(), getArtsUseCaseProvider.get(), dispatcherProvider.get(), dataProvider.get(), contextProvider.get(), eventBusProvider.get(), agePolicyResolverProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so none of the eight dependencies is created until
   * get runs.
   */
  public static BizWalletViewModelFactory create(
      Provider<GetBizWalletEventBannerUseCase> getEventBannerUseCaseProvider,
      Provider<HasBizWalletUseCase> hasBizWalletUseCaseProvider,
      Provider<GetBizWalletArtsUseCase> getArtsUseCaseProvider,
      Provider<WebViewNavigator> dispatcherProvider, Provider<ApiRouterFacade> dataProvider,
      Provider<Context> contextProvider, Provider<WalletEventBus> eventBusProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    return new BizWalletViewModelFactory(getEventBannerUseCaseProvider, hasBizWalletUseCaseProvider, getArtsUseCaseProvider, dispatcherProvider, dataProvider, contextProvider, eventBusProvider, agePolicyResolverProvider);
  }

  /**
   * Builds a view model from already-resolved values, bypassing the providers and any lookup they
   * perform.
   */
  public static BizWalletViewModel newInstance(
      GetBizWalletEventBannerUseCase getEventBannerUseCase,
      HasBizWalletUseCase hasBizWalletUseCase, GetBizWalletArtsUseCase getArtsUseCase,
      WebViewNavigator dispatcher, ApiRouterFacade data, Context context,
      WalletEventBus eventBus, AgePolicyResolver agePolicyResolver) {
    // Arguments pass through unchanged and in the same order, so adding a dependency means
    // extending this call, the constructor, create and get together.
    return new BizWalletViewModel(getEventBannerUseCase, hasBizWalletUseCase, getArtsUseCase, dispatcher, data, context, eventBus, agePolicyResolver);
  }
}
