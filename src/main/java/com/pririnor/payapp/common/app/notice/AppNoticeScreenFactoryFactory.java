/*
 * Assembles an AppNoticeScreenFactory from a WebViewNavigator, a PayAppCountryMediator and an
 * AppNoticeEventBus. get() reads the three providers in that order and forwards them to
 * newInstance. The argument order there has to match the AppNoticeScreenFactory constructor.
 */
package com.pririnor.payapp.common.app.notice;

import app.di.providers.PayAppCountryMediator;
import app.webview.nav.WebViewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNoticeScreenFactoryFactory implements Factory<AppNoticeScreenFactory> {
  /**
   * Holds the WebViewNavigator, which is passed on under the name inAppBrowser.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<AppNoticeEventBus> appNoticeEventBusProvider;

  public AppNoticeScreenFactoryFactory(Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppNoticeEventBus> appNoticeEventBusProvider) {
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.appNoticeEventBusProvider = appNoticeEventBusProvider;
  }

  @Override
  public AppNoticeScreenFactory get() {
    // No scope is recorded, so each call makes a new AppNoticeScreenFactory. It is only as fresh
    // as its three dependencies, and the providers decide those.
    return newInstance(inAppBrowserProvider.get(), payAppCountryMediatorProvider.get(), appNoticeEventBusProvider.get());
  }

  public static AppNoticeScreenFactoryFactory create(
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppNoticeEventBus> appNoticeEventBusProvider) {
    return new AppNoticeScreenFactoryFactory(inAppBrowserProvider, payAppCountryMediatorProvider, appNoticeEventBusProvider);
  }

  /**
   * Bypasses the providers, for callers holding all three values.
   */
  public static AppNoticeScreenFactory newInstance(WebViewNavigator inAppBrowser,
      PayAppCountryMediator payAppCountryMediator, AppNoticeEventBus appNoticeEventBus) {
    return new AppNoticeScreenFactory(inAppBrowser, payAppCountryMediator, appNoticeEventBus);
  }
}
