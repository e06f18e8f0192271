/*
 * Keeps PayPetHomeViewModel's qualified name as a string that is updated when the class is
 * renamed, with a typed field so the class is retained.
 */
package com.pririnor.payapp.feature.benefit.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NGenPaypetViewModelMapHolder {
  public static String factoryClassName = "com.pririnor.payapp.feature.benefit.ui.PayPetHomeViewModel";

  @KeepFieldType
  public static PayPetHomeViewModel nGenPaypetViewModelMapFactory;
}
