/*
 * Holds CurrencyCalculatorViewModel's qualified name as a string and a static field of that type,
 * annotated so tooling keeps both tied to the class.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CurrencyCalculatorViewModelHolder {
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel";

  @KeepFieldType
  public static CurrencyCalculatorViewModel viewModelInstance;
}
