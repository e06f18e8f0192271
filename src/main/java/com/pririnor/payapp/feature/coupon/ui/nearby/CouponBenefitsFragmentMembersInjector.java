/*
 * Fills seven fields of CouponBenefitsFragment: the country mediator, payment event bus, location
 * manager, CouponUrls, web view navigator, app state provider and ready-state holder. create only
 * stores the providers. injectMembers resolves them one at a time in that fixed order and passes
 * each result to its static setter, which writes the field directly. Each setter can also be used
 * alone with a ready value. All seven fields must stay non-private and keep the names given in the
 * signature annotations, because the setters assign them by name.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby;

import app.di.providers.PayAppCountryMediator;
import app.state.ReadyStateHolder;
import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.app.location.LocationManager;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.core.appstate.AppStateProvider;

import coupon.CouponUrls;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CouponBenefitsFragmentMembersInjector implements MembersInjector<CouponBenefitsFragment> {
  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<LocationManager> locationManagerProvider;

  /**
   * Provides CouponUrls, which is stored in the fragment's couponWebPageRouter field.
   */
  public final Provider<CouponUrls> couponWebPageRouterProvider;

  /**
   * Provides the WebViewNavigator that is stored as the fragment's inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<AppStateProvider> appStateProvider;

  /**
   * Provides the ReadyStateHolder that is stored in the field named appUiReadyProvider.
   */
  public final Provider<ReadyStateHolder> appUiReadyProvider;

  public CouponBenefitsFragmentMembersInjector(Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<CouponUrls> couponWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AppStateProvider> appStateProvider, Provider<ReadyStateHolder> appUiReadyProvider) {
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.couponWebPageRouterProvider = couponWebPageRouterProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.appStateProvider = appStateProvider;
    this.appUiReadyProvider = appUiReadyProvider;
  }

  public static MembersInjector<CouponBenefitsFragment> create(
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<CouponUrls> couponWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AppStateProvider> appStateProvider, Provider<ReadyStateHolder> appUiReadyProvider) {
    return new CouponBenefitsFragmentMembersInjector(payAppCountryMediatorProvider, paymentEventBusProvider, locationManagerProvider, couponWebPageRouterProvider, inAppBrowserProvider, appStateProvider, appUiReadyProvider);
  }

  @Override
  public void injectMembers(CouponBenefitsFragment instance) {
    // Order matters on failure. If the third provider (location manager) throws, the mediator and
    // event bus are already assigned and the other five fields keep their previous values. Whether
    // a repeat injection yields the same instances depends on each binding's scope.
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectCouponWebPageRouter(instance, couponWebPageRouterProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    // injectAppState writes the field named appStateProvider, so the method name and the field
    // name differ.
    injectAppState(instance, appStateProvider.get());
    injectAppUiReady(instance, appUiReadyProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(CouponBenefitsFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment.paymentEventBus")
  public static void injectPaymentEventBus(CouponBenefitsFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment.locationManager")
  public static void injectLocationManager(CouponBenefitsFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment.couponWebPageRouter")
  public static void injectCouponWebPageRouter(CouponBenefitsFragment instance,
      CouponUrls couponWebPageRouter) {
    // The CouponUrls value lands in couponWebPageRouter; the parameter is named after the field,
    // not its type.
    instance.couponWebPageRouter = couponWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment.inAppBrowser")
  public static void injectInAppBrowser(CouponBenefitsFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  /**
   * The signature string must match the field name exactly, appStateProvider here, not the
   * method's name.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment.appStateProvider")
  public static void injectAppState(CouponBenefitsFragment instance,
      AppStateProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragment.appUiReadyProvider")
  public static void injectAppUiReady(CouponBenefitsFragment instance,
      ReadyStateHolder appUiReadyProvider) {
    // The field holds a ReadyStateHolder instance itself, not a Dagger Provider of one.
    instance.appUiReadyProvider = appUiReadyProvider;
  }
}
