package com.pririnor.payapp.feature.wallet.ui.velsatro;

import fk0.e_2;

import hk0.c_2;

import tk0.a_2;

@e_2(
    c_2.class
)
@a_2(
    topLevelClass = VelsaTroFragment.class
)
@vk0.e_2
public interface VelsaTroFragmentInjector {
  /**
   * VelsaTroFragmentBase casts its component to this interface. A component that does not
   * implement it makes that cast throw ClassCastException.
   */
  void injectFragment(VelsaTroFragment fragment);
}
