/*
 * Builds RemitViewModel instances from six providers: get() takes one value from each, in field
 * order, and passes them through newInstance() to the view model constructor, creating a new view
 * model per call.
 */
package com.pririnor.payapp.feature.wallet.ui.remit;

import android.content.Context;

import apiroute2.ApiRouterFacade;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletDetailUseCase;
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletSummaryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.webview.nav.WebViewNavigator;

/**
 * No scope is recorded, so nothing is cached between get() calls; the Context dependency carries
 * the application context qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RemitViewModelFactory implements Factory<RemitViewModel> {
  /**
   * Field names differ from their types (remitUseCase holds GetWalletDetailUseCase, dispatcher a
   * WebViewNavigator, analytics an ApiRouterFacade); wiring goes by position and type, never by
   * name.
   */
  public final Provider<GetWalletDetailUseCase> remitUseCase;

  public final Provider<GetWalletSummaryUseCase> remitInfoUseCase;

  public final Provider<WebViewNavigator> dispatcher;

  public final Provider<Context> context;

  public final Provider<WalletEventBus> walletEventBus;

  public final Provider<ApiRouterFacade> analytics;

  /**
   * Stores the providers without calling any of them.
   */
  public RemitViewModelFactory(Provider<GetWalletDetailUseCase> remitUseCase,
      Provider<GetWalletSummaryUseCase> remitInfoUseCase,
      Provider<WebViewNavigator> dispatcher, Provider<Context> context,
      Provider<WalletEventBus> walletEventBus, Provider<ApiRouterFacade> analytics) {
    this.remitUseCase = remitUseCase;
    this.remitInfoUseCase = remitInfoUseCase;
    this.dispatcher = dispatcher;
    this.context = context;
    this.walletEventBus = walletEventBus;
    this.analytics = analytics;
  }

  @Override
  public RemitViewModel get() {
    // Calls the six providers left to right; if one throws, those after it are not called and no
    // view model is created. The six types are distinct, so a misplaced argument fails to compile.
    return newInstance(remitUseCase.get(), remitInfoUseCase.get(), dispatcher.get(), context.get(), walletEventBus.get(), analytics.get());
  }

  public static RemitViewModelFactory create(Provider<GetWalletDetailUseCase> remitUseCase,
      Provider<GetWalletSummaryUseCase> remitInfoUseCase,
      Provider<WebViewNavigator> dispatcher, Provider<Context> context,
      Provider<WalletEventBus> walletEventBus, Provider<ApiRouterFacade> analytics) {
    return new RemitViewModelFactory(remitUseCase, remitInfoUseCase, dispatcher, context, walletEventBus, analytics);
  }

  public static RemitViewModel newInstance(GetWalletDetailUseCase remitUseCase,
      GetWalletSummaryUseCase remitInfoUseCase, WebViewNavigator dispatcher, Context context,
      WalletEventBus walletEventBus, ApiRouterFacade analytics) {
    return new RemitViewModel(remitUseCase, remitInfoUseCase, dispatcher, context, walletEventBus, analytics);
  }
}
