package com.pririnor.payapp.feature.pay.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model's class name for lazy class-key lookup.
@DaggerGenerated
@IdentifierNameString
public final class PaymentViewModelClassHolder {
  /**
   * Must equal PaymentViewModel's fully qualified name. Moving or renaming the class without
   * updating this string breaks the lookup.
   */
  public static String viewModelName = "com.pririnor.payapp.feature.pay.ui.PaymentViewModel";

  @KeepFieldType
  public static PaymentViewModel viewModel;
}
