/*
 * Entry point in the activity component that PayAuthCheckerActivityBase.inject() calls to
 * field-inject the activity.
 */
package com.pririnor.payapp.feature.lens.ui;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PayAuthCheckerActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PayAuthCheckerActivityComponent {
  void injectPayAuthCheckerActivity(PayAuthCheckerActivity payAuthCheckerActivity);
}
