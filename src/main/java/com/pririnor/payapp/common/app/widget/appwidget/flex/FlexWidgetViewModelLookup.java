package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keep the name below in step with y's fully qualified class name.
 */
@DaggerGenerated
@IdentifierNameString
public final class FlexWidgetViewModelLookup {
  // Class name of the view model, used as its lazy map key.
  public static String viewModelClassName = "com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel";

  /**
   * Unassigned. It exists for its declared type only.
   */
  @KeepFieldType
  public static FlexWidgetViewModel instance;
}
