package com.pririnor.payapp.feature.lens.ui;

// Keeps the view model type and its class name for the lazy class key map.
@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class MpmCameraViewModelHolder {
  /**
   * Must match the fully qualified name of MpmCameraViewModel, or the lazy key no longer points at
   * the class.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.lens.ui.MpmCameraViewModel";

  @dagger.internal.KeepFieldType
  public static MpmCameraViewModel viewModel;
}
