/*
 * A Dagger members injector that fills ten fields of PaymentHistoryFragment: its timer, in-app
 * browser navigator, event handler, screen and button factories, country mediator, in-memory
 * repository, event bus, ready-state holder and location manager. The constructor, directly or via
 * create(), stores one provider per field. injectMembers() takes a value from every provider in a
 * fixed order and gives each to a static helper whose only job is to assign the matching field.
 * The helpers are public, so a single field can also be set on its own.
 */
package com.pririnor.payapp.feature.pay.ui.history;

import com.pririnor.payapp.common.app.location.LocationManager;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.ui.common.nearby.BottomNearbyMerchantListScreenFactory;
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEventHandler;
import com.pririnor.payapp.feature.pay.ui.history.list.PaymentModuleTimer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.webview.nav.WebViewNavigator;

import app.di.providers.PayAppCountryMediator;

import paymenthistory.actionbutton.PaymentHistoryDetailButtonFactory;

import app.state.ReadyStateHolder;

@QualifierMetadata
@DaggerGenerated
public final class PaymentHistoryFragmentMembersInjector implements MembersInjector<PaymentHistoryFragment> {
  /**
   * Each provider below pairs with exactly one injected field and one injectX helper of the same
   * base name.
   */
  public final Provider<PaymentModuleTimer> paymentModuleTimerProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<PaymentHistoryUiEventHandler> paymentHistoryUiEventHandlerProvider;

  public final Provider<BottomNearbyMerchantListScreenFactory> bottomNearbyMerchantListScreenFactoryProvider;

  public final Provider<PaymentHistoryDetailButtonFactory> paymentHistoryDetailButtonFactoryProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  /**
   * Supplies the ReadyStateHolder that ends up in the field appUiReadyProvider.
   */
  public final Provider<ReadyStateHolder> appUiReadyProviderProvider;

  /**
   * Last provider in both the constructor and injectMembers(). Adding a field means extending the
   * constructor, create() and injectMembers() together.
   */
  public final Provider<LocationManager> locationManagerProvider;

  public PaymentHistoryFragmentMembersInjector(
      Provider<PaymentModuleTimer> paymentModuleTimerProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PaymentHistoryUiEventHandler> paymentHistoryUiEventHandlerProvider,
      Provider<BottomNearbyMerchantListScreenFactory> bottomNearbyMerchantListScreenFactoryProvider,
      Provider<PaymentHistoryDetailButtonFactory> paymentHistoryDetailButtonFactoryProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.paymentModuleTimerProvider = paymentModuleTimerProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.paymentHistoryUiEventHandlerProvider = paymentHistoryUiEventHandlerProvider;
    this.bottomNearbyMerchantListScreenFactoryProvider = bottomNearbyMerchantListScreenFactoryProvider;
    this.paymentHistoryDetailButtonFactoryProvider = paymentHistoryDetailButtonFactoryProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.appUiReadyProviderProvider = appUiReadyProviderProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<PaymentHistoryFragment> create(
      Provider<PaymentModuleTimer> paymentModuleTimerProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<PaymentHistoryUiEventHandler> paymentHistoryUiEventHandlerProvider,
      Provider<BottomNearbyMerchantListScreenFactory> bottomNearbyMerchantListScreenFactoryProvider,
      Provider<PaymentHistoryDetailButtonFactory> paymentHistoryDetailButtonFactoryProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<LocationManager> locationManagerProvider) {
    // Ten arguments are passed by position. Every provider type here is distinct, so an argument
    // in the wrong slot is a compile error rather than a silent mix-up.
    return new PaymentHistoryFragmentMembersInjector(paymentModuleTimerProvider, inAppBrowserProvider, paymentHistoryUiEventHandlerProvider, bottomNearbyMerchantListScreenFactoryProvider, paymentHistoryDetailButtonFactoryProvider, payAppCountryMediatorProvider, paymentInMemoryRepositoryProvider, paymentEventBusProvider, appUiReadyProviderProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFragment instance) {
    // Injection follows the field list. A get() that throws stops the sequence, leaving earlier
    // fields assigned and later ones, such as locationManager, still unset.
    injectPaymentModuleTimer(instance, paymentModuleTimerProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectPaymentHistoryUiEventHandler(instance, paymentHistoryUiEventHandlerProvider.get());
    injectBottomNearbyMerchantListScreenFactory(instance, bottomNearbyMerchantListScreenFactoryProvider.get());
    injectPaymentHistoryDetailButtonFactory(instance, paymentHistoryDetailButtonFactoryProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    // The repository is asked for a value on every injection, so a fragment recreated later gets
    // whatever the binding returns at that time.
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProviderProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.paymentModuleTimer")
  public static void injectPaymentModuleTimer(PaymentHistoryFragment instance,
      PaymentModuleTimer paymentModuleTimer) {
    // Each helper is a single assignment with no null check, so a null from a provider reaches the
    // fragment unchanged.
    instance.paymentModuleTimer = paymentModuleTimer;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.inAppBrowser")
  public static void injectInAppBrowser(PaymentHistoryFragment instance,
      WebViewNavigator inAppBrowser) {
    // inAppBrowser receives a WebViewNavigator; the field name and the type differ, so trace its
    // use by the field name.
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.paymentHistoryUiEventHandler")
  public static void injectPaymentHistoryUiEventHandler(PaymentHistoryFragment instance,
      PaymentHistoryUiEventHandler paymentHistoryUiEventHandler) {
    // Only assigns. The handler is whatever paymentHistoryUiEventHandlerProvider returned, shared
    // or fresh depending on its binding.
    instance.paymentHistoryUiEventHandler = paymentHistoryUiEventHandler;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.bottomNearbyMerchantListScreenFactory")
  public static void injectBottomNearbyMerchantListScreenFactory(PaymentHistoryFragment instance,
      BottomNearbyMerchantListScreenFactory bottomNearbyMerchantListScreenFactory) {
    // The screen factory is stored as-is in the fragment. This helper can be called on its own
    // when only this field needs replacing.
    instance.bottomNearbyMerchantListScreenFactory = bottomNearbyMerchantListScreenFactory;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.paymentHistoryDetailButtonFactory")
  public static void injectPaymentHistoryDetailButtonFactory(PaymentHistoryFragment instance,
      PaymentHistoryDetailButtonFactory paymentHistoryDetailButtonFactory) {
    instance.paymentHistoryDetailButtonFactory = paymentHistoryDetailButtonFactory;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(PaymentHistoryFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(PaymentHistoryFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    // Same single-field write as the other helpers; calling injectMembers() twice replaces this
    // reference with a second get() result.
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.paymentEventBus")
  public static void injectPaymentEventBus(PaymentHistoryFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.appUiReadyProvider")
  public static void injectAppUiReadyProvider(PaymentHistoryFragment instance,
      ReadyStateHolder appUiReadyProvider) {
    // Writes the holder into appUiReadyProvider, overwriting any value already there if injection
    // runs again.
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment.locationManager")
  public static void injectLocationManager(PaymentHistoryFragment instance,
      LocationManager locationManager) {
    // Last step of injectMembers(), so this field is set only when all nine earlier get() calls
    // have returned.
    instance.locationManager = locationManager;
  }
}
