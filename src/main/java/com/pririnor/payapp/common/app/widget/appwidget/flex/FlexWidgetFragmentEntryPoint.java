/*
 * Lets the fragment-scoped Hilt component inject a FlexWidgetFragment. HiltFlexWidgetFragment
 * casts its component to this interface and calls injectFlexWidgetFragment from inject().
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = FlexWidgetFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface FlexWidgetFragmentEntryPoint {
  void injectFlexWidgetFragment(FlexWidgetFragment flexWidgetFragment);
}
