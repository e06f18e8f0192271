/*
 * Entry point the fragment component implements, so the Hilt base class can inject
 * CouponBenefitsFragment during onAttach.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CouponBenefitsFragment.class)
@GeneratedEntryPoint
public interface CouponBenefitsFragmentInjector {
  void inject(CouponBenefitsFragment fragment);
}
