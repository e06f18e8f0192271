/*
 * Fills four fields of a CommonErrorView from Dagger providers. The providers are stored when the
 * injector is built, directly or through create. injectMembers calls get on each of them at
 * injection time in a fixed order: payment repository, auth session, browser navigator, then API
 * router facade. Each static inject method assigns one field and can be used on its own. They
 * write the fields directly, so those fields must be visible from this package.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import apiroute2.ApiRouterFacade;

import app.webview.nav.WebViewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class CommonErrorViewMembersInjector implements MembersInjector<CommonErrorView> {
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Supplies the WebViewNavigator that ends up in the view's inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider;

  public CommonErrorViewMembersInjector(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider) {
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.authSessionProvider = authSessionProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.appBaseApiRouterAccessorProvider = appBaseApiRouterAccessorProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it adds no checks or caching.
   */
  public static MembersInjector<CommonErrorView> create(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider) {
    return new CommonErrorViewMembersInjector(paymentInMemoryRepositoryProvider, authSessionProvider, inAppBrowserProvider, appBaseApiRouterAccessorProvider);
  }

  @Override
  public void injectMembers(CommonErrorView instance) {
    // Each get runs now, once per injection, so whether two views share an instance depends on how
    // the binding is scoped. An exception from a provider leaves the fields after it unset.
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectAppBaseApiRouterAccessor(instance, appBaseApiRouterAccessorProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The assignment does no null check, so
   * a null from a provider is stored as is.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(CommonErrorView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView.authSession")
  public static void injectAuthSession(CommonErrorView instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView.inAppBrowser")
  public static void injectInAppBrowser(CommonErrorView instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView.appBaseApiRouterAccessor")
  public static void injectAppBaseApiRouterAccessor(CommonErrorView instance,
      ApiRouterFacade appBaseApiRouterAccessor) {
    instance.appBaseApiRouterAccessor = appBaseApiRouterAccessor;
  }
}
