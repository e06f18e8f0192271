/*
 * Hilt entry point in the fragment component that exposes injection for
 * PhonePermissionRationaleFragment; the base fragment casts its component to this type to call
 * inject.
 */
package com.pririnor.payapp.feature.intro.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PhonePermissionRationaleFragment.class
)
@GeneratedEntryPoint
public interface PhonePermissionRationaleComponent {
  void inject(PhonePermissionRationaleFragment fragment);
}
