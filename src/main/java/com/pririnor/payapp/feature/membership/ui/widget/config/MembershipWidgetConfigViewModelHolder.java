package com.pririnor.payapp.feature.membership.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its name for the lazy class map key.
@IdentifierNameString
@DaggerGenerated
public final class MembershipWidgetConfigViewModelHolder {
  /**
   * Declared only for its type, so shrinking keeps the class the name below refers to.
   */
  @KeepFieldType
  public static MembershipWidgetConfigViewModel viewModel;

  /**
   * Must equal the view model's fully qualified name, or the lazy key lookup misses.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModel";
}
