/*
 * Declares the entry point the fragment component implements so Hilt_DefaultMenuSettingFragment
 * can inject DefaultMenuSettingFragment's fields through a single inject call.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DefaultMenuSettingFragment.class
)
@GeneratedEntryPoint
public interface DefaultMenuSettingFragment_GeneratedInjector {
  void inject(DefaultMenuSettingFragment defaultMenuSettingFragment);
}
