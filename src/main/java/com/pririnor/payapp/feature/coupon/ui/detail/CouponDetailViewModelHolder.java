package com.pririnor.payapp.feature.coupon.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name of {@link CouponDetailViewModel} and a field typed with it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
@DaggerGenerated
@IdentifierNameString
public final class CouponDetailViewModelHolder {
  // This is a plain string, so moving or renaming CouponDetailViewModel will not update it. Keep
  // it equal to that class's full name.
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailViewModel";

  @KeepFieldType
  public static CouponDetailViewModel instance = null;
}
