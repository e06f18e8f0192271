/*
 * Same shape as NPayViewModelHolder: an NPayViewModel field plus its class name string, both
 * static and non-final.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class NPayViewModelStore {
  @dagger.internal.KeepFieldType
  public static NPayViewModel viewModel;

  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel";
}
