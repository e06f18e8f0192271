/*
 * Hilt entry point in the fragment component that exposes injection for
 * SelectedCardErrorFlexWidgetFragment; a caller casts its fragment component to this type to reach
 * inject.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectedCardErrorFlexWidgetFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface SelectedCardErrorFlexWidgetSubcomponent {
  void inject(SelectedCardErrorFlexWidgetFragment injectedFragment);
}
