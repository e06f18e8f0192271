package com.pririnor.payapp.common.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model's class name used as the lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class CaptureBlockerViewModelRegistry {
  /**
   * This is the same key as in CaptureBlockerViewModelHolder. Both strings must track the view
   * model's fully qualified class name.
   */
  public static String viewModelClassName = "com.pririnor.payapp.common.secure.CaptureBlockerViewModel";

  @KeepFieldType
  public static CaptureBlockerViewModel viewModel;
}
