package com.pririnor.payapp.feature.pay.ui.mst;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MstSwipeHelpBottomSheetFragment.class
)
public interface MstSwipeHelpBottomSheetFragmentComponent {
  /**
   * MstSwipeHelpBaseFragment.inject() casts the result of generatedComponent() to this type before calling this.
   */
  void injectMstSwipeHelpBottomSheetFragment(
      MstSwipeHelpBottomSheetFragment mstSwipeHelpBottomSheetFragment);
}
