package com.pririnor.payapp.feature.realestate.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model class name used as a lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class RealEstateViewModelCache {
  /**
   * Must hold the same fully qualified name as RealEstateViewModelRegistry.viewModelClassName.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.realestate.ui.RealEstateViewModel";

  @KeepFieldType
  public static RealEstateViewModel viewModel;
}
