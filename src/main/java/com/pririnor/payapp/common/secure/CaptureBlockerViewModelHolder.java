package com.pririnor.payapp.common.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model's class name used as the lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class CaptureBlockerViewModelHolder {
  /**
   * This must equal CaptureBlockerViewModel's fully qualified name, or a lookup by this key
   * misses.
   */
  public static String viewModelClassName = "com.pririnor.payapp.common.secure.CaptureBlockerViewModel";

  @KeepFieldType
  public static CaptureBlockerViewModel viewModel;
}
