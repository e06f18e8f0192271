/*
 * Declares a Hilt entry point in the fragment component for member injection into HomeTabFragment.
 */
package com.pririnor.payapp;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeTabFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ComponentInjector {
  void inject(HomeTabFragment uiComponent);
}
