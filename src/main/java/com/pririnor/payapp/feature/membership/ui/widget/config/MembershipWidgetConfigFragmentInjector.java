/*
 * Declares the injector that Hilt installs in the fragment component.
 * MembershipWidgetConfigFragmentBase casts its component to this interface and calls the method to
 * fill MembershipWidgetConfigFragment's injected fields.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MembershipWidgetConfigFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public abstract interface MembershipWidgetConfigFragmentInjector {
  public abstract void injectMembershipWidgetConfigFragment(
      MembershipWidgetConfigFragment fragment);
}
