package com.pririnor.payapp.feature.pay.ui.overseas;

import fk0.e_2;

import hk0.c_2;

import tk0.a_2;

@e_2(c_2.class)
@a_2(
    topLevelClass = CountrySelectionBottomSheetFragment.class
)
@vk0.e_2
public interface CountrySelectionBottomSheetFragmentComponent {
  /**
   * Called once per fragment instance, from the base class's inject().
   */
  void inject(CountrySelectionBottomSheetFragment fragment);
}
