/*
 * Interface that the fragment component implements, letting Hilt_NGenPaypetFragment cast its
 * component to it and call injectNGenPaypetFragment to fill the fragment's fields.
 */
package com.pririnor.payapp.feature.benefit.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    value = FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = NGenPaypetFragment.class
)
@GeneratedEntryPoint
public interface NGenPaypetFragment_GeneratedInjector {
  void injectNGenPaypetFragment(NGenPaypetFragment nGenPaypetFragment);
}
