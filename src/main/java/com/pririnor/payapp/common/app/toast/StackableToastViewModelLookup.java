package com.pririnor.payapp.common.app.toast;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The class name below must match the view model's real fully qualified name for the lazy key to
 * resolve.
 */
@DaggerGenerated
@IdentifierNameString
public final class StackableToastViewModelLookup {
  // Class name of the view model, used as its lazy map key.
  public static String viewModelClassName = "com.pririnor.payapp.common.app.toast.StackableToastViewModel";

  /**
   * Never assigned. The field exists only to keep its declared type referenced.
   */
  @KeepFieldType
  public static StackableToastViewModel instance;
}
