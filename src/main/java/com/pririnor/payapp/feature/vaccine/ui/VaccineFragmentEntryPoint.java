/*
 * Fragment-component entry point whose injectFragment method the Hilt base fragment calls, once,
 * to fill a VaccineFragment's fields.
 */
package com.pririnor.payapp.feature.vaccine.ui;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VaccineFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VaccineFragmentEntryPoint {
  void injectFragment(VaccineFragment vaccineFragment);
}
