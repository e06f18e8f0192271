/*
 * Declares the entry point that the fragment component implements so AppInfoFragment's injected
 * fields can be filled through one inject call.
 */
package com.pririnor.payapp.common.app.setting.appinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AppInfoFragment.class
)
@GeneratedEntryPoint
public interface AppInfoFragment_GeneratedInjector {
  void inject(AppInfoFragment appInfoFragment);
}
