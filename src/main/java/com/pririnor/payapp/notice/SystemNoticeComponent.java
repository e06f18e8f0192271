/*
 * Hilt entry point installed in the fragment component; HiltSystemNoticeFragment.inject casts the
 * component to this interface and passes itself to injectFragment.
 */
package com.pririnor.payapp.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SystemNoticeFragment.class)
public interface SystemNoticeComponent {
    void injectFragment(SystemNoticeFragment systemNoticeFragment);
}
