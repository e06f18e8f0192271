/*
 * Declares the injection hook that AppNoticeFragmentBase.injectFragment casts the fragment's
 * component to. It is installed in FragmentComponent, so fragment components expose it.
 */
package com.pririnor.payapp.common.app.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AppNoticeFragment.class
)
@GeneratedEntryPoint
public interface AppNoticeFragmentComponent {
  void injectAppNoticeFragment(AppNoticeFragment appNoticeFragment);
}
