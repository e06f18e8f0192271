/*
 * Pairs the PayViewModel class name, kept as a string, with a field of that type, annotated so
 * that name and type stay linked.
 */
package com.pririnor.payapp.feature.pay.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PayViewModelRegistry {
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.PayViewModel";

  @KeepFieldType
  public static PayViewModel payViewModel;
}
