package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the map key.
@DaggerGenerated
@IdentifierNameString
public final class CouponGiftViewModelHolder {
  @KeepFieldType
  public static CouponGiftViewModel viewModel;
  /**
   * Must equal CouponGiftViewModel's fully qualified name. A mismatch breaks the map key.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel";
}
