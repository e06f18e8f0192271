package com.pririnor.payapp.common.app.policy;

@vk0.e_2
@fk0.e_2( hk0.c_2.class )
@tk0.a_2(
    topLevelClass = AdultCongratulationDialogFragment.class
)
public interface PolicyDialogInjector {
  void inject(AdultCongratulationDialogFragment adultCongratulationDialogFragment);
}
