package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import fk0.e_2;

import hk0.c_2;

import tk0.a_2;

@vk0.e_2
@e_2(c_2.class)
@a_2(
    topLevelClass = CardListBottomSheetFragment.class
)
public interface CardListBottomSheetComponent {
  /**
   * The base class calls this at most once per fragment instance, guarded by injectionDone.
   */
  void inject(CardListBottomSheetFragment cardListBottomSheetFragment);
}
