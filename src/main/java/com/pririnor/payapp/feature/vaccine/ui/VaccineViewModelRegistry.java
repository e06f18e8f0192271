/*
 * Same content as VaccineViewModelKeyHolder: the view model's class name as a string and a typed
 * static field kept for the VaccineViewModel type.
 */
package com.pririnor.payapp.feature.vaccine.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VaccineViewModelRegistry {
  public static String viewModelClassName = "com.pririnor.payapp.feature.vaccine.ui.VaccineViewModel";

  @KeepFieldType
  public static VaccineViewModel viewModelInstance;
}
