/*
 * Declares a Hilt entry point, installed in the fragment component, through which a
 * PaymentFragment receives its injected members.
 */
package com.pririnor.payapp;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PaymentFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PaymentFragmentInjector {
  void injectFragment(PaymentFragment fragment);
}
