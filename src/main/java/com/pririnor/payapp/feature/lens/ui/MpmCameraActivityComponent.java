/*
 * Entry point in the activity component through which MpmCameraActivityBase.inject() passes the
 * activity for field injection.
 */
package com.pririnor.payapp.feature.lens.ui;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MpmCameraActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MpmCameraActivityComponent {
  void injectMpmCameraActivity(MpmCameraActivity mpmCameraActivity);
}
