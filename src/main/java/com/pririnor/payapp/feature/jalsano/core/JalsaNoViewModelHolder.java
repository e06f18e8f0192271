package com.pririnor.payapp.feature.jalsano.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class JalsaNoViewModelHolder {
  /**
   * Must match the full name of JalsaNoViewModel exactly. Renaming or moving that class needs
   * this string changed too.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.jalsano.core.JalsaNoViewModel";

  @KeepFieldType
  public static JalsaNoViewModel viewModel;
}
