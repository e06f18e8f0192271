/*
 * Hilt entry point installed in the fragment component; the base class casts its component to this
 * type and calls inject to fill the fragment's fields.
 */
package com.pririnor.payapp.feature.pay.ui.overseas;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CountrySelectionBottomSheetFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CountrySelectionBottomSheetFragmentComponent {
  void inject(CountrySelectionBottomSheetFragment fragment);
}
