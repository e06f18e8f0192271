/*
 * Hilt entry point in the fragment component whose inject method fills the injected members of a
 * CouponWidgetConfigFragment.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = CouponWidgetConfigFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CouponWidgetConfigFragmentInjector {
  void inject(CouponWidgetConfigFragment fragment);
}
