/*
 * Entry point, installed in the fragment component, through which NotiListFragmentBase injects
 * fields into NotiListFragment.
 */
package com.pririnor.payapp.feature.noti;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NotiListFragment.class
)
@GeneratedEntryPoint
public interface NotiListFragmentComponent {
  void injectNotiListFragment(NotiListFragment notiListFragment);
}
