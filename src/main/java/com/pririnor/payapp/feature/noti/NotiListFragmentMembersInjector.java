/*
 * Sets the seven dependencies of NotiListFragment by assigning its fields directly. One provider
 * is held for each field. injectMembers calls get() on each provider in a fixed order and passes
 * the result to the matching static setter. Whether a get() returns a shared or a fresh object
 * depends on that provider's binding, not on this class.
 */
package com.pririnor.payapp.feature.noti;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationUrlBuilder;
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.secure.CaptureBlockerClient;

import app.webview.nav.WebViewNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotiListFragmentMembersInjector implements MembersInjector<NotiListFragment> {
  /**
   * Supplies a NotificationUrlBuilder for the field named notificationWebPageRouter. The field
   * name and the type differ, so match by this provider rather than by name.
   */
  public final Provider<NotificationUrlBuilder> notificationWebPageRouterProvider;

  /**
   * Supplies a WebViewNavigator for the inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<NotiLoadingIndicator> notiLoadingIndicatorProvider;

  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<ScreenFullBrightnessClient> screenFullBrightnessClientProvider;

  public final Provider<CaptureBlockerClient> captureBlockerClientProvider;

  public NotiListFragmentMembersInjector(
      Provider<NotificationUrlBuilder> notificationWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<NotiLoadingIndicator> notiLoadingIndicatorProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<ScreenFullBrightnessClient> screenFullBrightnessClientProvider,
      Provider<CaptureBlockerClient> captureBlockerClientProvider) {
    this.notificationWebPageRouterProvider = notificationWebPageRouterProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.notiLoadingIndicatorProvider = notiLoadingIndicatorProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.screenFullBrightnessClientProvider = screenFullBrightnessClientProvider;
    this.captureBlockerClientProvider = captureBlockerClientProvider;
  }

  /**
   * Static entry used by the component. It only forwards to the constructor, keeping the same
   * argument order.
   */
  public static MembersInjector<NotiListFragment> create(
      Provider<NotificationUrlBuilder> notificationWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<NotiLoadingIndicator> notiLoadingIndicatorProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<ScreenFullBrightnessClient> screenFullBrightnessClientProvider,
      Provider<CaptureBlockerClient> captureBlockerClientProvider) {
    return new NotiListFragmentMembersInjector(notificationWebPageRouterProvider, inAppBrowserProvider, notiLoadingIndicatorProvider, uiReloadEventBusProvider, paymentEventBusProvider, screenFullBrightnessClientProvider, captureBlockerClientProvider);
  }

  /**
   * Calls get() on each provider once per injected instance, in field order. If a provider throws,
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(NotiListFragment instance) {
    injectNotificationWebPageRouter(instance, notificationWebPageRouterProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectNotiLoadingIndicator(instance, notiLoadingIndicatorProvider.get());
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectScreenFullBrightnessClient(instance, screenFullBrightnessClientProvider.get());
    injectCaptureBlockerClient(instance, captureBlockerClientProvider.get());
  }

  /**
   * The signature string names the target field and must stay in step with the field's name in
   * NotiListFragment.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.noti.NotiListFragment.notificationWebPageRouter")
  public static void injectNotificationWebPageRouter(NotiListFragment instance,
      NotificationUrlBuilder notificationWebPageRouter) {
    instance.notificationWebPageRouter = notificationWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.noti.NotiListFragment.inAppBrowser")
  public static void injectInAppBrowser(NotiListFragment instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.noti.NotiListFragment.notiLoadingIndicator")
  public static void injectNotiLoadingIndicator(NotiListFragment instance,
      NotiLoadingIndicator notiLoadingIndicator) {
    instance.notiLoadingIndicator = notiLoadingIndicator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.noti.NotiListFragment.uiReloadEventBus")
  public static void injectUiReloadEventBus(NotiListFragment instance,
      UiReloadEventBus uiReloadEventBus) {
    instance.uiReloadEventBus = uiReloadEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.noti.NotiListFragment.paymentEventBus")
  public static void injectPaymentEventBus(NotiListFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.noti.NotiListFragment.screenFullBrightnessClient")
  public static void injectScreenFullBrightnessClient(NotiListFragment instance,
      ScreenFullBrightnessClient screenFullBrightnessClient) {
    instance.screenFullBrightnessClient = screenFullBrightnessClient;
  }

  /**
   * Last field set by injectMembers.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.noti.NotiListFragment.captureBlockerClient")
  public static void injectCaptureBlockerClient(NotiListFragment instance,
      CaptureBlockerClient captureBlockerClient) {
    instance.captureBlockerClient = captureBlockerClient;
  }
}
