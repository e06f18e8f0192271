package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WearCouponGiftDetailViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true, boxed from the module's constant flag.
    return isKeySetEnabled();
  }

  /**
   * The holder class creates the shared instance on first use, and class initialization keeps that
   * thread-safe.
   */
  public static WearCouponGiftDetailViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return WearCouponGiftDetailViewModelModule.WearCouponGiftDetailViewModelKeySetModule.isEnabled();
  }

  public static final class SingletonHolder {
    public static final WearCouponGiftDetailViewModelKeySetProvider INSTANCE = new WearCouponGiftDetailViewModelKeySetProvider();
  }
}
