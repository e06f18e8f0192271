/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * MpmCameraFragment receives its injected fields.
 */
package com.pririnor.payapp.feature.lens.ui;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MpmCameraFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface MpmCameraFragmentInjector {
  void inject(MpmCameraFragment mpmCameraFragment);
}
