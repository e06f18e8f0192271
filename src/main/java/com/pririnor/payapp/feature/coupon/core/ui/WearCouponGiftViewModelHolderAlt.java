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
@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class WearCouponGiftViewModelHolderAlt {
  // Same string as WearCouponGiftViewModelHolder.viewModelClassName. Both must change together if
  // the view model class moves.
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModel";

  @dagger.internal.KeepFieldType
  public static WearCouponGiftViewModel instance = null;
}
