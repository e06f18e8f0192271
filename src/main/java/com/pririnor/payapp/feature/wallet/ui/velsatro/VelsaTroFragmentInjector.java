package com.pririnor.payapp.feature.wallet.ui.velsatro;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = VelsaTroFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface VelsaTroFragmentInjector {
  /**
   * VelsaTroFragmentBase casts its component to this interface. A component that does not
   * implement it makes that cast throw ClassCastException.
   */
  void injectFragment(VelsaTroFragment fragment);
}
