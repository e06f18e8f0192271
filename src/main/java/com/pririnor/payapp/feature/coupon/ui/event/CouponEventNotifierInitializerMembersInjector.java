/*
 * Sets CouponEventNotifierInitializer's couponEventNotifier field from a provider. injectMembers
 * resolves the provider on every call and delegates to the static setter, which writes the field
 * directly. The field must therefore stay non-private and keep the name recorded in the signature
 * annotation.
 */
package com.pririnor.payapp.feature.coupon.ui.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CouponEventNotifierInitializerMembersInjector implements MembersInjector<CouponEventNotifierInitializer> {
  public final Provider<CouponEventNotifier> couponEventNotifierProvider;

  public CouponEventNotifierInitializerMembersInjector(
      Provider<CouponEventNotifier> couponEventNotifierProvider) {
    this.couponEventNotifierProvider = couponEventNotifierProvider;
  }

  public static MembersInjector<CouponEventNotifierInitializer> create(
      Provider<CouponEventNotifier> couponEventNotifierProvider) {
    return new CouponEventNotifierInitializerMembersInjector(couponEventNotifierProvider);
  }

  @Override
  public void injectMembers(CouponEventNotifierInitializer instance) {
    // Whether a repeated call hands back the same notifier depends on the provider's scope, not on
    // this class.
    injectCouponEventNotifier(instance, couponEventNotifierProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifierInitializer.couponEventNotifier")
  public static void injectCouponEventNotifier(CouponEventNotifierInitializer instance,
      CouponEventNotifier couponEventNotifier) {
    instance.couponEventNotifier = couponEventNotifier;
  }
}
