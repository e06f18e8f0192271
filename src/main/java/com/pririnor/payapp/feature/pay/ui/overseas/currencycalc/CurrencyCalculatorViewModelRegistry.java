package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

@e_2
@j_2
public final class CurrencyCalculatorViewModelRegistry {
  /**
   * Must equal the view model's fully qualified class name, so keep it in step with any rename.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel";

  @m_2
  public static CurrencyCalculatorViewModel viewModelInstance;
}
