/*
 * Injection entry point installed in the fragment component, which Hilt_BenefitFragment casts to
 * this interface before calling injectBenefitFragment.
 */
package com.pririnor.payapp.feature.benefit.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    value = FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = BenefitFragment.class
)
@GeneratedEntryPoint
public interface BenefitFragment_GeneratedInjector {
  void injectBenefitFragment(BenefitFragment benefitFragment);
}
