package com.pririnor.payapp.feature.pay.ui.mst;

import tk0.a_2;

@vk0.e_2
@fk0.e_2(hk0.c_2.class)
@a_2(
    topLevelClass = MstSwipeHelpBottomSheetFragment.class
)
public interface MstSwipeHelpBottomSheetFragmentComponent {
  /**
   * MstSwipeHelpBaseFragment.inject() casts the result of c0() to this type before calling this.
   */
  void injectMstSwipeHelpBottomSheetFragment(
      MstSwipeHelpBottomSheetFragment mstSwipeHelpBottomSheetFragment);
}
