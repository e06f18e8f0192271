package com.pririnor.payapp.feature.stock.ui;

import fk0.e_2;

@e_2(hk0.c_2.class)
@tk0.a_2(
        topLevelClass = StockFragment.class
)
@vk0.e_2
public interface StockFragmentSubcomponent {
  /**
   * Reached only once per fragment, through injectOnce in HiltStockFragment.
   */
  void injectStockFragment(StockFragment stockFragment);
}
