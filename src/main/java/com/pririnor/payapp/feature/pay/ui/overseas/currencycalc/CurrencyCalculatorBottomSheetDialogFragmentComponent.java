package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import fk0.e_2;

import hk0.c_2;

import tk0.a_2;

@e_2(c_2.class)
@a_2(
    topLevelClass = CurrencyCalculatorBottomSheetDialogFragment.class
)
@vk0.e_2
public interface CurrencyCalculatorBottomSheetDialogFragmentComponent {
  void inject(CurrencyCalculatorBottomSheetDialogFragment fragment);
}
