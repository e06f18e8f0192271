package com.pririnor.payapp.feature.coupon.core.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the map key.
@DaggerGenerated
@IdentifierNameString
public final class GiftCardViewModelHolder {
  @KeepFieldType
  public static GiftCardViewModel viewModel;
  /**
   * Must equal GiftCardViewModel's fully qualified name. A mismatch breaks the map key.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel";
}
