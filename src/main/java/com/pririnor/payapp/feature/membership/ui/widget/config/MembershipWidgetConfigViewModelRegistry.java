package com.pririnor.payapp.feature.membership.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class and its name for the lazy class map key.
@IdentifierNameString
@DaggerGenerated
public final class MembershipWidgetConfigViewModelRegistry {
  /**
   * Same role as MembershipWidgetConfigViewModelHolder. Both carry an identical class name.
   */
  @KeepFieldType
  public static MembershipWidgetConfigViewModel viewModel;

  /**
   * Has to match the view model's fully qualified name exactly.
   */
  public static String viewModelClassName = "com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModel";
}
