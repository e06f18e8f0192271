package com.pririnor.payapp.feature.lens.ui;

import hk0.a_2;

@tk0.a_2(
    topLevelClass = AppLockCheckerActivity.class
)
@vk0.e_2
@fk0.e_2(a_2.class)
public interface AppLockCheckerActivityInjector {
  /**
   * Fills the activity's injected fields; it must run before the activity reads any of them.
   */
  void inject(AppLockCheckerActivity appLockCheckerActivity);
}
