/*
 * Entry point installed in the activity component. HiltMembershipDetailActivity.inject casts its
 * generated component to this type and calls injectActivity once.
 */
package com.pririnor.payapp.feature.membership.ui.compose.detail;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MembershipDetailActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MembershipDetailActivityComponent {
  void injectActivity(MembershipDetailActivity activity);
}
