package com.pririnor.payapp.feature.pay.ui.npay;

import dagger.internal.e_2;

@e_2
@dagger.internal.j_2
public final class NPayViewModelHolder {
  @dagger.internal.m_2
  public static NPayViewModel viewModel;

  /**
   * Must equal NPayViewModel's qualified name; renaming the class won't update this literal.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel";
}
