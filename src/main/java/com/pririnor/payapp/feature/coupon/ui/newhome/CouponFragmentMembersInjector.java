/*
 * Dagger members injector that fills six fields of a CouponFragment, each from its own provider.
 * The providers are passed in once through create or the constructor and kept for the injector's
 * lifetime. On every call, injectMembers asks each provider for a value and writes it through a
 * matching static setter, in a fixed order. The setters assign the fields directly, so they can
 * also be used alone, and the target fields must be reachable from this package.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome;

import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter;
import com.pririnor.payapp.feature.coupon.ui.newhome.screen.CouponMainScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import dagger.MembersInjector;

import app.http3.WebStorageProvider;

import app.webview.nav.WebViewNavigator;

import coupon.CouponUrls;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CouponFragmentMembersInjector implements MembersInjector<CouponFragment> {
  /**
   * One provider per injected field; values are fetched only when injectMembers runs, not when the
   * injector is built.
   */
  public final Provider<CouponMainScreen> couponMainScreenProvider;

  public final Provider<coupon.CouponUrls> couponWebPageRouterProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<FeatureNavigator> featureNavigatorProvider;

  public final Provider<WebStorageProvider> payCookieProvider;

  public final Provider<FeatureNotificationCenter> featureNotificationCenterProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public CouponFragmentMembersInjector(Provider<CouponMainScreen> couponMainScreenProvider,
      Provider<coupon.CouponUrls> couponWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebStorageProvider> payCookieProvider,
      Provider<FeatureNotificationCenter> featureNotificationCenterProvider) {
    this.couponMainScreenProvider = couponMainScreenProvider;
    this.couponWebPageRouterProvider = couponWebPageRouterProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.payCookieProvider = payCookieProvider;
    this.featureNotificationCenterProvider = featureNotificationCenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<CouponFragment> create(
      Provider<CouponMainScreen> couponMainScreenProvider,
      Provider<coupon.CouponUrls> couponWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebStorageProvider> payCookieProvider,
      Provider<FeatureNotificationCenter> featureNotificationCenterProvider) {
    return new CouponFragmentMembersInjector(couponMainScreenProvider, couponWebPageRouterProvider, inAppBrowserProvider, featureNavigatorProvider, payCookieProvider, featureNotificationCenterProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    injectCouponMainScreen(instance, couponMainScreenProvider.get());
    injectCouponWebPageRouter(instance, couponWebPageRouterProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectPayCookieProvider(instance, payCookieProvider.get());
    injectFeatureNotificationCenter(instance, featureNotificationCenterProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes; the body is a plain
   * assignment with no null check.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.couponMainScreen")
  public static void injectCouponMainScreen(CouponFragment instance,
      CouponMainScreen couponMainScreen) {
    instance.couponMainScreen = couponMainScreen;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.couponWebPageRouter")
  public static void injectCouponWebPageRouter(CouponFragment instance,
      coupon.CouponUrls couponWebPageRouter) {
    instance.couponWebPageRouter = couponWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.inAppBrowser")
  public static void injectInAppBrowser(CouponFragment instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.featureNavigator")
  public static void injectFeatureNavigator(CouponFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  /**
   * Assigns the WebStorageProvider value fetched in injectMembers to the fragment's
   * payCookieProvider field.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.payCookieProvider")
  public static void injectPayCookieProvider(CouponFragment instance,
      WebStorageProvider payCookieProvider) {
    instance.payCookieProvider = payCookieProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.featureNotificationCenter")
  public static void injectFeatureNotificationCenter(CouponFragment instance,
      FeatureNotificationCenter featureNotificationCenter) {
    instance.featureNotificationCenter = featureNotificationCenter;
  }
}
