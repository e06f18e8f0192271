package com.pririnor.payapp.feature.membership.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component that MembershipEmptyFragmentBase.injectIfNeeded() casts the
 * component to.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MembershipEmptyFragment.class
)
public interface MembershipEmptyFragmentInjector {
    void inject(MembershipEmptyFragment fragment);
}
