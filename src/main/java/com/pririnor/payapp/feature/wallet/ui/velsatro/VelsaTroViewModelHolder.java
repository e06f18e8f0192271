package com.pririnor.payapp.feature.wallet.ui.velsatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Holds the view model class name used as a lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class VelsaTroViewModelHolder {
  /**
   * Must equal VelsaTroViewModel's fully qualified name. IdentifierNameString lets a shrinker
   * rewrite it when the class is renamed.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroViewModel";

  /**
   * Never assigned here. The field only keeps the VelsaTroViewModel type referenced.
   */
  @KeepFieldType
  public static VelsaTroViewModel viewModel;
}
