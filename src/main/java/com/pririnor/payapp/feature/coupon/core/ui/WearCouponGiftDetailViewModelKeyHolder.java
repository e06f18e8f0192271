package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the map key.
@DaggerGenerated
@IdentifierNameString
public final class WearCouponGiftDetailViewModelKeyHolder {
  @KeepFieldType
  public static WearCouponGiftDetailViewModel viewModel;
  /**
   * Has to stay identical to WearCouponGiftDetailViewModel's qualified name, or the key stops
   * resolving to the class.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModel";
}
