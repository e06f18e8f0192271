package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the map key.
@DaggerGenerated
@IdentifierNameString
public final class WearCouponViewModelHolder {
  @KeepFieldType
  public static WearCouponViewModel viewModel;
  /**
   * Must equal WearCouponViewModel's fully qualified name. If the two differ, the map key no
   * longer matches.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModel";
}
