package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The string must equal y's fully qualified class name, or the lazy map key no longer matches.
 */
@DaggerGenerated
@IdentifierNameString
public final class FlexWidgetViewModelRegistry {
  // Class name of the view model, used as its lazy map key.
  public static String viewModelClassName = "com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModel";

  /**
   * Never assigned. Only the declared type matters here.
   */
  @KeepFieldType
  public static FlexWidgetViewModel instance;
}
