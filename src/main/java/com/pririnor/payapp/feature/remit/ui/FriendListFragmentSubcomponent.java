package com.pririnor.payapp.feature.remit.ui;

import tk0.a_2;

@fk0.e_2(hk0.c_2.class)
@a_2(
        topLevelClass = FriendListFragment.class
)
@vk0.e_2
public interface FriendListFragmentSubcomponent {
  /**
   * Called at most once per fragment instance, from injectOnce in HiltFriendListFragment.
   */
  void injectFriendListFragment(FriendListFragment friendListFragment);
}
