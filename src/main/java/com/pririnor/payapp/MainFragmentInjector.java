/*
 * Declares a Hilt entry point in the fragment component for member injection into MainFragment.
 */
package com.pririnor.payapp;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MainFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainFragmentInjector {
  void inject(MainFragment uiComponent);
}
