/*
 * Injects three fields into an NPayPointDrawView: a WebViewNavigator stored in inAppBrowser, a
 * qualified ApiRouterFacade in apiRouterAccessor, and a PaymentEventBus. The constructor keeps the
 * three providers. injectMembers resolves them one at a time and routes each value through its
 * public static setter.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.validator.ApiRouterQualifier;

import apiroute2.ApiRouterFacade;

@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
@DaggerGenerated
public final class NPayPointDrawView_MembersInjector implements MembersInjector<NPayPointDrawView> {
  /**
   * This provider feeds the inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<ApiRouterFacade> apiRouterAccessorProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public NPayPointDrawView_MembersInjector(Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<ApiRouterFacade> apiRouterAccessorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.apiRouterAccessorProvider = apiRouterAccessorProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  public static MembersInjector<NPayPointDrawView> create(
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<ApiRouterFacade> apiRouterAccessorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    return new NPayPointDrawView_MembersInjector(inAppBrowserProvider, apiRouterAccessorProvider, paymentEventBusProvider);
  }

  @Override
  public void injectMembers(NPayPointDrawView instance) {
    // The order here is inAppBrowser, apiRouterAccessor, then paymentEventBus, not the order in
    // which the setters are declared below. A get() that throws leaves every later field
    // untouched.
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectApiRouterAccessor(instance, apiRouterAccessorProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
  }

  /**
   * The qualifier ties this field to the ApiRouterQualifier-annotated ApiRouterFacade binding
   * rather than to an unqualified one.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView.apiRouterAccessor")
  @ApiRouterQualifier
  public static void injectApiRouterAccessor(NPayPointDrawView instance,
      ApiRouterFacade apiRouterAccessor) {
    instance.apiRouterAccessor = apiRouterAccessor;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView.inAppBrowser")
  public static void injectInAppBrowser(NPayPointDrawView instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView.paymentEventBus")
  public static void injectPaymentEventBus(NPayPointDrawView instance,
      PaymentEventBus paymentEventBus) {
    // This plain assignment replaces any bus already stored; the field must not be private.
    instance.paymentEventBus = paymentEventBus;
  }
}
