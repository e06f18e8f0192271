package com.pririnor.payapp.feature.pay.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the class name of PaymentWidgetConfigViewModel as a lazy class map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class PaymentWidgetConfigViewModelRegistry {
  /**
   * Carries the same string as the holder class. Both must track the view model's fully qualified
   * name.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModel";

  @KeepFieldType
  public static PaymentWidgetConfigViewModel viewModel;
}
