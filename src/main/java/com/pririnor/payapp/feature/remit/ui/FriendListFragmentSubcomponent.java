/*
 * Declares the one injection method Hilt's fragment component exposes for FriendListFragment,
 * installed per fragment in FragmentComponent.
 */
package com.pririnor.payapp.feature.remit.ui;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
        topLevelClass = FriendListFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface FriendListFragmentSubcomponent {
  void injectFriendListFragment(FriendListFragment friendListFragment);
}
