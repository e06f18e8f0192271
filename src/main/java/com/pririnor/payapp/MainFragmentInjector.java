package com.pririnor.payapp;

@fk0.e_2(hk0.c_2.class)
@tk0.a_2(
    topLevelClass = MainFragment.class
)
@vk0.e_2
public interface MainFragmentInjector {
  /**
   * Single injection method that takes the MainFragment instance to populate.
   */
  void inject(MainFragment uiComponent);
}
