package com.pririnor.payapp;

@fk0.e_2(hk0.a_2.class)
@tk0.a_2(
    topLevelClass = MainActivity.class
)
@vk0.e_2
public interface MainActivityInjector {
  /**
   * Single injection method that takes the MainActivity instance to populate.
   */
  void inject(MainActivity uiComponent);
}
