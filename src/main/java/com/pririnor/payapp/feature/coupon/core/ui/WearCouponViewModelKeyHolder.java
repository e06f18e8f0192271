package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the map key.
@DaggerGenerated
@IdentifierNameString
public final class WearCouponViewModelKeyHolder {
  @KeepFieldType
  public static WearCouponViewModel viewModel;
  /**
   * Has to stay identical to WearCouponViewModel's qualified name, or the key no longer resolves
   * to the class.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModel";
}
