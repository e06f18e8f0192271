package com.pririnor.payapp.feature.membership.ui.compose;

import fk0.e_2;

import hk0.c_2;

/**
 * injectIfNeeded casts c0() to this type, so the component must implement it.
 */
@e_2(c_2.class)
@tk0.a_2(topLevelClass = MembershipFragment.class)
@vk0.e_2
public interface MembershipFragmentInjector {
  void injectFragment(MembershipFragment fragmentComponent);
}
