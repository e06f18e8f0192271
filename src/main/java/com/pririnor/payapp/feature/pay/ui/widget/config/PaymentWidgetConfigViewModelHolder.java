package com.pririnor.payapp.feature.pay.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the class name of PaymentWidgetConfigViewModel as a lazy class map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class PaymentWidgetConfigViewModelHolder {
  /**
   * Must equal the view model's fully qualified name, because the lazy class key is resolved from
   * this string. Moving or renaming the class requires updating it.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModel";

  /**
   * The typed field keeps PaymentWidgetConfigViewModel referenced so the name above still
   * resolves. Nothing here assigns it.
   */
  @KeepFieldType
  public static PaymentWidgetConfigViewModel viewModel;
}
