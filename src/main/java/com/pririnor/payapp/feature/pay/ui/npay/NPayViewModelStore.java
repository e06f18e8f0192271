package com.pririnor.payapp.feature.pay.ui.npay;

import dagger.internal.e_2;

@e_2
@dagger.internal.j_2
public final class NPayViewModelStore {
  @dagger.internal.m_2
  public static NPayViewModel viewModel;

  /**
   * Literal must match NPayViewModel's fully qualified name; a class move leaves it stale.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel";
}
