package com.pririnor.payapp.feature.pay.ui.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentHistoryViewModelHolder {
  /**
   * Names the view model class as a string, so the lazy class key resolves it only when first
   * used.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel";

  // Keeps the view model type referenced for the lazy class key.
  @KeepFieldType
  public static PaymentHistoryViewModel viewModel;
}
