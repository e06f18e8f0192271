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
public final class WearCouponGiftViewModelHolder {
  // This is a plain string, so moving or renaming WearCouponGiftViewModel will not update it. Keep
  // it equal to that class's full name.
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModel";

  @dagger.internal.KeepFieldType
  public static WearCouponGiftViewModel instance = null;
}
