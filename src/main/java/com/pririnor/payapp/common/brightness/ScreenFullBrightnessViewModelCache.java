package com.pririnor.payapp.common.brightness;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model's class name for its lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class ScreenFullBrightnessViewModelCache {
  /**
   * Must equal the view model's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String viewModelClassName = "com.pririnor.payapp.common.brightness.ScreenFullBrightnessViewModel";

  /**
   * Field exists only to keep the view model type referenced.
   */
  @KeepFieldType
  public static ScreenFullBrightnessViewModel viewModel;
}
