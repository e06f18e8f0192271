package com.pririnor.payapp.feature.membership.ui.compose.detail;

import fk0.e_2;

import hk0.a_2;

@e_2(a_2.class)
@tk0.a_2(
    topLevelClass = MembershipDetailActivity.class
)
@vk0.e_2
public interface MembershipDetailActivityComponent {
  /**
   * Called once per activity, from HiltMembershipDetailActivity.inject(), behind its injected
   * flag.
   */
  void injectActivity(MembershipDetailActivity activity);
}
