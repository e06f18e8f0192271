/*
 * Entry point on the activity component; SchemeActivityBase casts its component to this interface
 * and calls injectActivity.
 */
package com.pririnor.payapp;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SchemeActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SchemeActivityInjector {
  void injectActivity(SchemeActivity activity);
}
