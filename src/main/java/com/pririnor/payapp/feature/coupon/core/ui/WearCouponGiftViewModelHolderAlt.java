package com.pririnor.payapp.feature.coupon.core.ui;

/**
 * Holds the class name of {@link WearCouponGiftViewModel} and a field typed with it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@dagger.internal.e_2
@dagger.internal.j_2
public final class WearCouponGiftViewModelHolderAlt {
  // Same string as WearCouponGiftViewModelHolder.viewModelClassName. Both must change together if
  // the view model class moves.
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModel";

  @dagger.internal.m_2
  public static WearCouponGiftViewModel instance = null;
}
