package com.pririnor.payapp.feature.coupon.ui.widget.config;

import tk0.a_2;

/**
 * The component implements this to fill the injected fields of CouponWidgetConfigFragment.
 */
@vk0.e_2
@a_2(topLevelClass = CouponWidgetConfigFragment.class)
@fk0.e_2(hk0.c_2.class)
public interface CouponWidgetConfigFragmentInjector {
  void inject(CouponWidgetConfigFragment fragment);
}
