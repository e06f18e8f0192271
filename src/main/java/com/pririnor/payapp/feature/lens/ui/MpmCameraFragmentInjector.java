package com.pririnor.payapp.feature.lens.ui;

import hk0.c_2;
import tk0.a_2;

@a_2(
    topLevelClass = MpmCameraFragment.class
)
@vk0.e_2
@fk0.e_2(c_2.class)
public interface MpmCameraFragmentInjector {
  /**
   * Fills the fragment's injected fields; it must run before the fragment reads any of them.
   */
  void inject(MpmCameraFragment mpmCameraFragment);
}
