package com.pririnor.payapp.common.app.widget.appwidget.flex;

import fk0.e_2;

@e_2(hk0.c_2.class)
@tk0.a_2(
    topLevelClass = FlexWidgetFragment.class
)
@vk0.e_2
public interface FlexWidgetFragmentEntryPoint {
  /**
   * Called once from HiltFlexWidgetFragment.inject() to fill FlexWidgetFragment's fields.
   */
  void injectFlexWidgetFragment(FlexWidgetFragment flexWidgetFragment);
}
