/*
 * Declares the FragmentComponent entry point that BaseHiltDialogFragment casts its component to
 * when it injects AdultCongratulationDialogFragment fields.
 */
package com.pririnor.payapp.common.app.policy;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn( dagger.hilt.android.components.FragmentComponent.class )
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AdultCongratulationDialogFragment.class
)
public interface PolicyDialogInjector {
  void inject(AdultCongratulationDialogFragment adultCongratulationDialogFragment);
}
