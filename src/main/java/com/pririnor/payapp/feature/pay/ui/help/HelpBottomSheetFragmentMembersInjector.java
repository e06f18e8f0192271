/*
 * A Dagger members injector for HelpBottomSheetFragment that sets five fields: the API router
 * facade, the in-app browser navigator, the AppInfo2 configuration, the coroutine scope and the
 * payment event bus. The constructor, reached directly or through create(), keeps one provider per
 * field in matching parameter order. injectMembers() asks each provider for a value in turn and
 * hands it to a static helper that makes one field assignment.
 */
package com.pririnor.payapp.feature.pay.ui.help;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import apiroute2.ApiRouterFacade;

import app.webview.nav.WebViewNavigator;

import app.info.AppInfo2;

import coroutine.AppCoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class HelpBottomSheetFragmentMembersInjector implements MembersInjector<HelpBottomSheetFragment> {
  public final Provider<ApiRouterFacade> appBaseApiRouterProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<AppInfo2> coreAppConfigProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public HelpBottomSheetFragmentMembersInjector(
      Provider<ApiRouterFacade> appBaseApiRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    this.appBaseApiRouterProvider = appBaseApiRouterProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.coreAppConfigProvider = coreAppConfigProvider;
    this.appScopeProvider = appScopeProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  public static MembersInjector<HelpBottomSheetFragment> create(
      Provider<ApiRouterFacade> appBaseApiRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    // Arguments are passed by position, but each provider here has a distinct type, so an argument
    // in the wrong slot fails to compile instead of wiring the wrong field.
    return new HelpBottomSheetFragmentMembersInjector(appBaseApiRouterProvider, inAppBrowserProvider, coreAppConfigProvider, appScopeProvider, paymentEventBusProvider);
  }

  @Override
  public void injectMembers(HelpBottomSheetFragment instance) {
    // Assignments run in the order the providers are declared. If any get() throws, the fields set
    // before it keep their values and the rest stay unset.
    injectAppBaseApiRouterAccessor(instance, appBaseApiRouterProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectCoreAppConfig(instance, coreAppConfigProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment.appBaseApiRouterAccessor")
  public static void injectAppBaseApiRouterAccessor(HelpBottomSheetFragment instance,
      ApiRouterFacade appBaseApiRouterAccessor) {
    // Like the other helpers, this writes the field directly, so the field must not be private and
    // must stay reachable from this package.
    instance.appBaseApiRouterAccessor = appBaseApiRouterAccessor;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment.inAppBrowser")
  public static void injectInAppBrowser(HelpBottomSheetFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment.coreAppConfig")
  public static void injectCoreAppConfig(HelpBottomSheetFragment instance,
      AppInfo2 coreAppConfig) {
    // Receives whatever coreAppConfigProvider returned; no copying or null check happens here.
    instance.coreAppConfig = coreAppConfig;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment.appScope")
  public static void injectAppScope(HelpBottomSheetFragment instance,
      AppCoroutineScope appScope) {
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment.paymentEventBus")
  public static void injectPaymentEventBus(HelpBottomSheetFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }
}
