package com.pririnor.payapp.feature.coupon.ui.newhome;

import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter;
import com.pririnor.payapp.feature.coupon.ui.newhome.screen.CouponMainScreen;

import dagger.internal.e_2;
import dagger.internal.k_2;
import dagger.internal.s_2;

import inject.MembersInjector;

import app.http3.WebStorageProvider;

import app.webview.nav.WebViewNavigator;

import coupon.CouponUrls;

/**
 * Sets CouponFragment's injected fields from six providers.
 */
@e_2
@dagger.internal.v_2
public final class CouponFragmentMembersInjector implements MembersInjector<CouponFragment> {
  public final s_2<CouponMainScreen> couponMainScreenProvider;

  public final s_2<coupon.CouponUrls> couponWebPageRouterProvider;

  public final s_2<WebViewNavigator> inAppBrowserProvider;

  public final s_2<FeatureNavigator> featureNavigatorProvider;

  public final s_2<WebStorageProvider> payCookieProvider;

  public final s_2<FeatureNotificationCenter> featureNotificationCenterProvider;

  public CouponFragmentMembersInjector(s_2<CouponMainScreen> couponMainScreenProvider,
      s_2<coupon.CouponUrls> couponWebPageRouterProvider,
      s_2<WebViewNavigator> inAppBrowserProvider,
      s_2<FeatureNavigator> featureNavigatorProvider,
      s_2<WebStorageProvider> payCookieProvider,
      s_2<FeatureNotificationCenter> featureNotificationCenterProvider) {
    this.couponMainScreenProvider = couponMainScreenProvider;
    this.couponWebPageRouterProvider = couponWebPageRouterProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.payCookieProvider = payCookieProvider;
    this.featureNotificationCenterProvider = featureNotificationCenterProvider;
  }

  /**
   * Only stores the providers. No dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<CouponFragment> create(
      s_2<CouponMainScreen> couponMainScreenProvider,
      s_2<coupon.CouponUrls> couponWebPageRouterProvider,
      s_2<WebViewNavigator> inAppBrowserProvider,
      s_2<FeatureNavigator> featureNavigatorProvider,
      s_2<WebStorageProvider> payCookieProvider,
      s_2<FeatureNotificationCenter> featureNotificationCenterProvider) {
    return new CouponFragmentMembersInjector(couponMainScreenProvider, couponWebPageRouterProvider, inAppBrowserProvider, featureNavigatorProvider, payCookieProvider, featureNotificationCenterProvider);
  }

  /**
   * Calls get() on every provider each time it runs, in field order. Injecting the same fragment
   * twice fetches fresh values and overwrites the fields.
   */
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
   * The annotation string repeats the target field's full name. The field is written directly, so
   * it must stay non-private and keep this name.
   */
  @k_2("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.couponMainScreen")
  public static void injectCouponMainScreen(CouponFragment instance,
      CouponMainScreen couponMainScreen) {
    instance.couponMainScreen = couponMainScreen;
  }

  @k_2("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.couponWebPageRouter")
  public static void injectCouponWebPageRouter(CouponFragment instance,
      coupon.CouponUrls couponWebPageRouter) {
    instance.couponWebPageRouter = couponWebPageRouter;
  }

  @k_2("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.inAppBrowser")
  public static void injectInAppBrowser(CouponFragment instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @k_2("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.featureNavigator")
  public static void injectFeatureNavigator(CouponFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  @k_2("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.payCookieProvider")
  public static void injectPayCookieProvider(CouponFragment instance,
      WebStorageProvider payCookieProvider) {
    instance.payCookieProvider = payCookieProvider;
  }

  @k_2("com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment.featureNotificationCenter")
  public static void injectFeatureNotificationCenter(CouponFragment instance,
      FeatureNotificationCenter featureNotificationCenter) {
    instance.featureNotificationCenter = featureNotificationCenter;
  }
}
