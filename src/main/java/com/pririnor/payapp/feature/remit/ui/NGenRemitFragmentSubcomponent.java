package com.pririnor.payapp.feature.remit.ui;

import tk0.a_2;

@fk0.e_2(hk0.c_2.class)
@a_2(
        topLevelClass = NGenRemitFragment.class
)
@vk0.e_2
public interface NGenRemitFragmentSubcomponent {
  /**
   * Invoked only once per fragment, guarded by the injected flag in HiltNGenRemitFragment.
   */
  void injectNGenRemitFragment(NGenRemitFragment nGenRemitFragment);
}
