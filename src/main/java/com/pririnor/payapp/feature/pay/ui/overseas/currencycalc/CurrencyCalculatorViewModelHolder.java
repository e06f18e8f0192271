package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

@e_2
@j_2
public final class CurrencyCalculatorViewModelHolder {
  /**
   * Must equal the view model's fully qualified class name. Update it if the class is moved or
   * renamed.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModel";

  @m_2
  public static CurrencyCalculatorViewModel viewModelInstance;
}
