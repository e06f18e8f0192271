/*
 * Dagger factory for the Boolean bound under the HiltViewModelMap.KeySet qualifier. get() and
 * provideKeySetEnabled() both return KeySetModule.isKeySetEnabled(), which is the constant true,
 * and create() returns one shared factory from InstanceHolder.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CouponWidgetConfigKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean here.
    return provideKeySetEnabled();
  }

  public static CouponWidgetConfigKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetEnabled() {
    return CouponWidgetConfigViewModelModule.KeySetModule.isKeySetEnabled();
  }

  public static final class InstanceHolder {
    public static final CouponWidgetConfigKeySetProvider INSTANCE = new CouponWidgetConfigKeySetProvider();
  }
}
