package com.pririnor.payapp.feature.wallet.ui.decoration;

import fk0.e_2;

import tk0.a_2;

@e_2(hk0.c_2.class)
@a_2(
    topLevelClass = DecorationWalletBottomSheetFragment.class
)
@vk0.e_2
public interface DecorationWalletBottomSheetFragmentInjector {
  /**
   * Called once per fragment from the base class, which guards it with its injected flag.
   */
  void inject(DecorationWalletBottomSheetFragment fragment);
}
