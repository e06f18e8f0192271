package com.pririnor.payapp.feature.lens.ui;

// Keeps the view model type and its class name for the lazy class key map.
@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class MpmCameraViewModelRegistry {
  /**
   * Holds the same key as MpmCameraViewModelHolder. Both strings must follow any rename of
   * MpmCameraViewModel.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.lens.ui.MpmCameraViewModel";

  @dagger.internal.KeepFieldType
  public static MpmCameraViewModel viewModel;
}
