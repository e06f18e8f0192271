/*
 * Declares the fragment-scope entry point whose inject method the base fragment calls to fill
 * MstPositionHelpBottomSheetFragment's fields. Hilt installs it in the fragment component.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MstPositionHelpBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MstPositionHelpComponent {
  void inject(MstPositionHelpBottomSheetFragment mstPositionHelpBaseBottomSheetFragment);
}
