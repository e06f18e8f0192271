/*
 * Fills six fields of CountrySelectionBottomSheetFragment by direct assignment, taking each value
 * from its own Provider. On every call, injectMembers pulls one value from each provider in a
 * fixed order and passes it to a static helper that writes exactly one field. The helpers can also
 * be called alone to set a single field. Each helper's InjectedFieldSignature names the field it
 * writes, and that field must be visible to this package rather than private. Nothing is fetched
 * at construction time, so providers are first invoked when the fragment is injected.
 */
package com.pririnor.payapp.feature.pay.ui.overseas;

import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher;
import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import app.webview.nav.WebViewNavigator;

import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CountrySelectionBottomSheetFragmentMembersInjector implements MembersInjector<CountrySelectionBottomSheetFragment> {
  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  /**
   * Supplies the WebViewNavigator that is written to the fragment's inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PayAppCountryRefresher> payAppCountryRefresherProvider;

  public CountrySelectionBottomSheetFragmentMembersInjector(
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayAppCountryRefresher> payAppCountryRefresherProvider) {
    // Stores the providers only; a null provider is not checked here and fails when injectMembers
    // runs.
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.payAppCountryRefresherProvider = payAppCountryRefresherProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers; each call builds a new
   * injector.
   */
  public static MembersInjector<CountrySelectionBottomSheetFragment> create(
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PayAppCountryRefresher> payAppCountryRefresherProvider) {
    return new CountrySelectionBottomSheetFragmentMembersInjector(uiReloadEventBusProvider, paymentEventBusProvider, payAppCountryMediatorProvider, appCommonPreferenceRepositoryProvider, inAppBrowserProvider, payAppCountryRefresherProvider);
  }

  @Override
  public void injectMembers(CountrySelectionBottomSheetFragment instance) {
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectPayAppCountryRefresher(instance, payAppCountryRefresherProvider.get());
  }

  /**
   * The annotation string records the fragment field this method assigns; the value is stored
   * exactly as passed.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment.appCommonPreferenceRepository")
  public static void injectAppCommonPreferenceRepository(CountrySelectionBottomSheetFragment instance,
      AppCommonPreferenceRepository appCommonPreferenceRepository) {
    instance.appCommonPreferenceRepository = appCommonPreferenceRepository;
  }

  /**
   * Assigns the navigator to the field named inAppBrowser, which matches the provider of the same
   * name.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment.inAppBrowser")
  public static void injectInAppBrowser(CountrySelectionBottomSheetFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  /**
   * Sets payAppCountryMediator; injectMembers calls this third.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(CountrySelectionBottomSheetFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  /**
   * Sets payAppCountryRefresher; injectMembers calls this last, after the navigator.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment.payAppCountryRefresher")
  public static void injectPayAppCountryRefresher(CountrySelectionBottomSheetFragment instance,
      PayAppCountryRefresher payAppCountryRefresher) {
    instance.payAppCountryRefresher = payAppCountryRefresher;
  }

  /**
   * Sets paymentEventBus; injectMembers calls this second.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment.paymentEventBus")
  public static void injectPaymentEventBus(CountrySelectionBottomSheetFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  /**
   * Sets uiReloadEventBus; injectMembers calls this first, before any other field.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment.uiReloadEventBus")
  public static void injectUiReloadEventBus(CountrySelectionBottomSheetFragment instance,
      UiReloadEventBus uiReloadEventBus) {
    instance.uiReloadEventBus = uiReloadEventBus;
  }
}
