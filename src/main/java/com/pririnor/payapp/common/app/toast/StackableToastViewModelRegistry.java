package com.pririnor.payapp.common.app.toast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The string below must stay equal to the view model's fully qualified class name, or the lazy map
 * key stops matching.
 */
@DaggerGenerated
@IdentifierNameString
public final class StackableToastViewModelRegistry {
  // Class name of the view model, used as its lazy map key.
  public static String viewModelClassName = "com.pririnor.payapp.common.app.toast.StackableToastViewModel";

  /**
   * Never assigned here. Only its declared type matters, because it keeps the view model type
   * referenced.
   */
  @KeepFieldType
  public static StackableToastViewModel instance;
}
