/*
 * Fills six fields of a CouponWidgetConfigFragment from Dagger providers. The providers are stored
 * when the injector is built. injectMembers resolves each one and hands the value to a static
 * inject method that writes one fragment field directly. The static methods can also be called on
 * their own, which sets a single field without touching the others.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.di.factory.DispatcherProvider;

import dagger.MembersInjector;

import coupon.CouponUrls;

@QualifierMetadata
@DaggerGenerated
public final class CouponWidgetConfigFragmentMembersInjector implements MembersInjector<CouponWidgetConfigFragment> {
  /**
   * Resolved into the fragment field named couponWebPageRouter, whose declared type is CouponUrls,
   * as the InjectedFieldSignature on injectCouponWebPageRouter records.
   */
  public final Provider<CouponUrls> couponWebPageRouterProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Resolved into the fragment's inAppBrowser field as a WebViewNavigator.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  /**
   * Only stores the six providers; no value is requested until injectMembers runs.
   */
  public CouponWidgetConfigFragmentMembersInjector(
      Provider<CouponUrls> couponWebPageRouterProvider,
      Provider<AuthSession> authSessionProvider, Provider<CodeGenerator> codeGeneratorProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    this.couponWebPageRouterProvider = couponWebPageRouterProvider;
    this.authSessionProvider = authSessionProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
  }

  /**
   * Returns a new injector on every call, typed as the MembersInjector interface so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<CouponWidgetConfigFragment> create(
      Provider<CouponUrls> couponWebPageRouterProvider,
      Provider<AuthSession> authSessionProvider, Provider<CodeGenerator> codeGeneratorProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    return new CouponWidgetConfigFragmentMembersInjector(couponWebPageRouterProvider, authSessionProvider, codeGeneratorProvider, dispatcherProvider, inAppBrowserProvider, oneDeviceVerifiedStatusStorageProvider);
  }

  /**
   * Each call asks every provider for a value again, so injecting the same fragment twice
   * overwrites all six fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(CouponWidgetConfigFragment instance) {
    // Fields are set in a fixed order. A provider that throws stops the run and leaves the fields
    // after it untouched.
    injectCouponWebPageRouter(instance, couponWebPageRouterProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectCodeGenerator(instance, codeGeneratorProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());
  }

  /**
   * Writes the field directly, so the fragment field must be visible to this package rather than
   * private. A null instance throws NullPointerException, while a null value is simply stored.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragment.couponWebPageRouter")
  public static void injectCouponWebPageRouter(CouponWidgetConfigFragment instance,
      CouponUrls couponWebPageRouter) {
    instance.couponWebPageRouter = couponWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragment.authSession")
  public static void injectAuthSession(CouponWidgetConfigFragment instance,
      AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragment.codeGenerator")
  public static void injectCodeGenerator(CouponWidgetConfigFragment instance,
      CodeGenerator codeGenerator) {
    instance.codeGenerator = codeGenerator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragment.dispatcherProvider")
  public static void injectDispatcherProvider(CouponWidgetConfigFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragment.inAppBrowser")
  public static void injectInAppBrowser(CouponWidgetConfigFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  /**
   * Like the other static setters, it assigns without validation; it is the last field
   * injectMembers sets.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragment.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(CouponWidgetConfigFragment instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }
}
