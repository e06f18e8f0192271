/*
 * Keeps CouponBenefitsViewModel's class through a typed field and records its fully qualified name
 * as a string usable as a lookup key.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CouponBenefitsViewModelHolder {
  @KeepFieldType
  public static CouponBenefitsViewModel keptViewModel;

  /**
   * Fully-qualified class name for ui.nearby.CouponBenefitsViewModel.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel";
}
