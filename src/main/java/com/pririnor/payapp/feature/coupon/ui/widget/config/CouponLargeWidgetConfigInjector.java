package com.pririnor.payapp.feature.coupon.ui.widget.config;

import hk0.a_2;

/**
 * The component implements this. HiltCouponLargeWidgetConfigActivity.injectActivity() calls
 * inject() at most once per activity.
 */
@vk0.e_2
@tk0.a_2(topLevelClass = CouponLargeWidgetConfigActivity.class)
@fk0.e_2(a_2.class)
public interface CouponLargeWidgetConfigInjector {
  void inject(CouponLargeWidgetConfigActivity activity);
}
