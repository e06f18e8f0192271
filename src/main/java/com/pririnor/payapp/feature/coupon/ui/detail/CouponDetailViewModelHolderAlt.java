package com.pririnor.payapp.feature.coupon.ui.detail;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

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
@e_2
@j_2
public final class CouponDetailViewModelHolderAlt {
  // Same string as CouponDetailViewModelHolder.viewModelClassName. Both must change together if
  // the view model class moves.
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailViewModel";

  @m_2
  public static CouponDetailViewModel instance = null;
}
