/*
 * Holds the view model's fully qualified class name as a string, plus a typed static field that
 * keeps the VaccineViewModel type referenced.
 */
package com.pririnor.payapp.feature.vaccine.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VaccineViewModelKeyHolder {
  public static String viewModelClassName = "com.pririnor.payapp.feature.vaccine.ui.VaccineViewModel";

  @KeepFieldType
  public static VaccineViewModel viewModelInstance;
}
