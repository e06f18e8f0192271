package com.pririnor.payapp.feature.membership.ui.compose;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

/**
 * injectIfNeeded casts generatedComponent() to this type, so the component must implement it.
 */
@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MembershipFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MembershipFragmentInjector {
  void injectFragment(MembershipFragment fragmentComponent);
}
