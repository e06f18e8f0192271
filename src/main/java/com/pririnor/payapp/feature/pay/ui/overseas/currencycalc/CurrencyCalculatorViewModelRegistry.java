/*
 * Pairs CurrencyCalculatorViewModel's qualified class name, kept as a string, with a static field
 * of that class; the annotations mark the name and keep the type.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CurrencyCalculatorViewModelRegistry {
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel";

  @KeepFieldType
  public static CurrencyCalculatorViewModel viewModelInstance;
}
