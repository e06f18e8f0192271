/*
 * Hilt entry point in the fragment component; the base class casts its component to this interface
 * to inject CurrencyCalculatorBottomSheetDialogFragment.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CurrencyCalculatorBottomSheetDialogFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CurrencyCalculatorBottomSheetDialogFragmentComponent {
  void inject(CurrencyCalculatorBottomSheetDialogFragment fragment);
}
