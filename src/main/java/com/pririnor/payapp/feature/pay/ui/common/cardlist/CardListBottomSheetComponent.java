/*
 * Hilt entry point installed in FragmentComponent whose inject method fills the fields of a
 * CardListBottomSheetFragment from that component.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CardListBottomSheetFragment.class
)
public interface CardListBottomSheetComponent {
  void inject(CardListBottomSheetFragment cardListBottomSheetFragment);
}
