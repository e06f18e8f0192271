package com.pririnor.payapp.feature.membership.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component that MembershipMainBaseFragment.injectIfNeeded() casts the
 * component to.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MembershipMainFragment.class
)
public interface MembershipMainFragmentInjector {
    void inject(MembershipMainFragment fragment);
}
