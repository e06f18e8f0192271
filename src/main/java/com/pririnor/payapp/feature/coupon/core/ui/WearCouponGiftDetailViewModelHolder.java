package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the map key.
@DaggerGenerated
@IdentifierNameString
public final class WearCouponGiftDetailViewModelHolder {
  @KeepFieldType
  public static WearCouponGiftDetailViewModel viewModel;
  /**
   * Must equal WearCouponGiftDetailViewModel's fully qualified name. A mismatch breaks the map
   * key.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModel";
}
