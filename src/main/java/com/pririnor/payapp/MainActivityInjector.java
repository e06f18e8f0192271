/*
 * Declares a Hilt entry point in the activity component for member injection into MainActivity.
 */
package com.pririnor.payapp;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MainActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityInjector {
  void inject(MainActivity uiComponent);
}
