/*
 * Builds PaymentSchemeProcessor objects for Dagger from nine providers. The constructor and create
 * only store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and hands them to newInstance, which calls the PaymentSchemeProcessor constructor. The
 * scope annotation names no scope and get() keeps no reference to what it returns, so every call
 * builds a fresh processor. Whether its dependencies are shared depends on how each provider is
 * bound.
 */
package com.pririnor.payapp.feature.pay.ui.scheme;

import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher;
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import apiroute2.ApiRouterFacade;

import app.webview.nav.WebViewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSchemeProcessorFactory implements Factory<PaymentSchemeProcessor> {
  public final Provider<WebViewNavigator> webViewNavigatorProvider;

  public final Provider<AppCommonPreferenceRepository> appPreferenceRepositoryProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<PaymentEventBus> eventBusProvider;

  public final Provider<FeatureNavigator> navigatorProvider;

  /**
   * Supplies the PayAppCountryMediator, which is passed seventh to the processor constructor.
   */
  public final Provider<PayAppCountryMediator> featureProvider;

  public final Provider<PayAppCountryRefresher> countryRefresherProvider;

  /**
   * Supplies the ApiRouterFacade, which is passed ninth and last to the processor constructor.
   */
  public final Provider<ApiRouterFacade> extraProvider;

  public PaymentSchemeProcessorFactory(Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<AppCommonPreferenceRepository> appPreferenceRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentEventBus> eventBusProvider, Provider<FeatureNavigator> navigatorProvider,
      Provider<PayAppCountryMediator> featureProvider,
      Provider<PayAppCountryRefresher> countryRefresherProvider,
      Provider<ApiRouterFacade> extraProvider) {
    // Only references are stored here, so building this factory never creates any dependency; that
    // happens once per get() call.
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.appPreferenceRepositoryProvider = appPreferenceRepositoryProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureProvider = featureProvider;
    this.countryRefresherProvider = countryRefresherProvider;
    this.extraProvider = extraProvider;
  }

  @Override
  public PaymentSchemeProcessor get() {
    // The providers are called left to right in constructor order on each call, so a provider that
    // creates objects supplies a new one to every processor built.
    return newInstance(webViewNavigatorProvider.get(), appPreferenceRepositoryProvider.get(), paymentInMemoryRepositoryProvider.get(), paymentPreferencesRepositoryProvider.get(), eventBusProvider.get(), navigatorProvider.get(), featureProvider.get(), countryRefresherProvider.get(), extraProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same nine providers in the same
   * order.
   */
  public static PaymentSchemeProcessorFactory create(
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<AppCommonPreferenceRepository> appPreferenceRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentEventBus> eventBusProvider, Provider<FeatureNavigator> navigatorProvider,
      Provider<PayAppCountryMediator> featureProvider,
      Provider<PayAppCountryRefresher> countryRefresherProvider,
      Provider<ApiRouterFacade> extraProvider) {
    return new PaymentSchemeProcessorFactory(webViewNavigatorProvider, appPreferenceRepositoryProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, eventBusProvider, navigatorProvider, featureProvider, countryRefresherProvider, extraProvider);
  }

  /**
   * Builds a processor from values already resolved, bypassing the providers. get() delegates
   * here, so get(), create and the PaymentSchemeProcessor constructor must all agree on this
   * parameter order.
   */
  public static PaymentSchemeProcessor newInstance(WebViewNavigator webViewNavigator,
      AppCommonPreferenceRepository appPreferenceRepository,
      PaymentInMemoryRepository paymentInMemoryRepository,
      PaymentPreferencesRepository paymentPreferencesRepository, PaymentEventBus eventBus,
      FeatureNavigator navigator, PayAppCountryMediator feature,
      PayAppCountryRefresher countryRefresher, ApiRouterFacade extra) {
    return new PaymentSchemeProcessor(webViewNavigator, appPreferenceRepository, paymentInMemoryRepository, paymentPreferencesRepository, eventBus, navigator, feature, countryRefresher, extra);
  }
}
