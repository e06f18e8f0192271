package com.pririnor.payapp.feature.vaccine.ui;

import fk0.e_2;

import hk0.c_2;

@tk0.a_2(topLevelClass = VaccineFragment.class)
@vk0.e_2
@e_2(c_2.class)
public interface VaccineFragmentEntryPoint {
  /**
   * Called only from HiltVaccineFragment.injectIfNeeded, at most once per fragment instance.
   */
  void injectFragment(VaccineFragment vaccineFragment);
}
