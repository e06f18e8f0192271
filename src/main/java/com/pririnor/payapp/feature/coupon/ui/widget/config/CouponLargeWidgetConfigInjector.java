/*
 * Hilt entry point in the activity component; HiltCouponLargeWidgetConfigActivity casts its
 * generated component to this type and calls inject once.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CouponLargeWidgetConfigActivity.class)
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface CouponLargeWidgetConfigInjector {
  void inject(CouponLargeWidgetConfigActivity activity);
}
