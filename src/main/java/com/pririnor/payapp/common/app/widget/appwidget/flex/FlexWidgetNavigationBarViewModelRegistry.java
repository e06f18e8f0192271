package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The string must equal the view model's fully qualified class name, or the lazy key stops
 * matching.
 */
@DaggerGenerated
@IdentifierNameString
public final class FlexWidgetNavigationBarViewModelRegistry {
  // Class name of the view model, used as its lazy map key.
  public static String viewModelClassName = "com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarViewModel";

  /**
   * Never assigned. Only its declared type is needed.
   */
  @KeepFieldType
  public static FlexWidgetNavigationBarViewModel instance;
}
