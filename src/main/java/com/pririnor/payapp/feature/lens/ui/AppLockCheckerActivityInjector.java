/*
 * Declares the Hilt entry point, installed in the activity component, through which an
 * AppLockCheckerActivity receives its injected fields.
 */
package com.pririnor.payapp.feature.lens.ui;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AppLockCheckerActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface AppLockCheckerActivityInjector {
  void inject(AppLockCheckerActivity appLockCheckerActivity);
}
