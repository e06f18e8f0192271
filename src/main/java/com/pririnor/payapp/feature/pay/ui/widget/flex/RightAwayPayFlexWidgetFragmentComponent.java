/*
 * Entry point installed in the fragment component; its inject method fills the fields of the
 * right-away pay flex widget fragment.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RightAwayPayFlexWidgetFragment.class)
@GeneratedEntryPoint
public interface RightAwayPayFlexWidgetFragmentComponent {
  void inject(RightAwayPayFlexWidgetFragment fragment);
}
