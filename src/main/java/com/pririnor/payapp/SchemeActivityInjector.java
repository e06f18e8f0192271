package com.pririnor.payapp;

@tk0.a_2(
    topLevelClass = SchemeActivity.class
)
@vk0.e_2
@fk0.e_2(hk0.a_2.class)
public interface SchemeActivityInjector {
  /**
   * SchemeActivityBase.injectOnce casts its component object to this interface and calls this.
   */
  void injectActivity(SchemeActivity activity);
}
