package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keep this name identical to the view model's fully qualified class name.
 */
@DaggerGenerated
@IdentifierNameString
public final class FlexWidgetNavigationBarViewModelLookup {
  // Class name of the view model, used as its lazy map key.
  public static String viewModelClassName = "com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarViewModel";

  /**
   * Unassigned field, kept only for its declared type.
   */
  @KeepFieldType
  public static FlexWidgetNavigationBarViewModel instance;
}
