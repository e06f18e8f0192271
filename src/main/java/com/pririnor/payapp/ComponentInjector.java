package com.pririnor.payapp;

@fk0.e_2(hk0.c_2.class)
@tk0.a_2(
    topLevelClass = HomeTabFragment.class
)
@vk0.e_2
public interface ComponentInjector {
  /**
   * Single injection method that takes the HomeTabFragment instance to populate.
   */
  void inject(HomeTabFragment uiComponent);
}
