/*
 * Supplies the Boolean that registers CouponBenefitsViewModel in Hilt's view model key set. get()
 * returns the module's flag, which is always true. create() returns one shared instance, built on
 * first use of InstanceHolder.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CouponBenefitsViewModelKeySetProvider implements Factory<Boolean> {
  public static CouponBenefitsViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isCouponBenefitsEnabled() {
    return CouponBenefitsViewModelModule.CouponBenefitsViewModelFlagModule.providesEnabled();
  }

  @Override
  public Boolean get() {
    return isCouponBenefitsEnabled();
  }

  public static final class InstanceHolder {
    public static final CouponBenefitsViewModelKeySetProvider INSTANCE = new CouponBenefitsViewModelKeySetProvider();
  }
}
