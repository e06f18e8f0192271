/*
 * Holds the view model's fully qualified class name as a string, plus a static field of the view
 * model's type, both marked by annotations for Dagger tooling.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CouponWidgetConfigViewModelHolder {
  public static String VIEW_MODEL_CLASS_NAME = "com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModel";

  @KeepFieldType
  public static CouponWidgetConfigViewModel viewModelInstance;
}
