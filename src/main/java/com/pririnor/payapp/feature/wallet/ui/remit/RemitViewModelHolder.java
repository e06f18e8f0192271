package com.pririnor.payapp.feature.wallet.ui.remit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class RemitViewModelHolder {
  /**
   * Must equal the fully qualified name of RemitViewModel. Moving or renaming that class requires
   * changing this string.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModel";

  /**
   * Nothing here assigns this field; it is declared for its type.
   */
  @KeepFieldType
  public static RemitViewModel viewModel;
}
