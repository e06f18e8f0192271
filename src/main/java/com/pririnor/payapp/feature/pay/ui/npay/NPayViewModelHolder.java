/*
 * Keeps a static, mutable NPayViewModel field and the view model's fully qualified class name as a
 * static string.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class NPayViewModelHolder {
  @dagger.internal.KeepFieldType
  public static NPayViewModel viewModel;

  public static String viewModelClassName = "com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel";
}
