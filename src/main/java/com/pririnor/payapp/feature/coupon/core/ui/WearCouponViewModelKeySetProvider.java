package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WearCouponViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true, boxed from the module's constant flag.
    return isKeySetEnabled();
  }

  /**
   * Holder idiom: the shared instance is created on first use, and class initialization makes that
   * thread-safe.
   */
  public static WearCouponViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return WearCouponViewModelModule.WearCouponViewModelKeySetModule.isEnabled();
  }

  public static final class SingletonHolder {
    public static final WearCouponViewModelKeySetProvider INSTANCE = new WearCouponViewModelKeySetProvider();
  }
}
