/*
 * Fills the activity's injected field. injectMembers pulls a MembershipUiEventHandler from the
 * stored provider and passes it to the static helper, which writes it straight into the activity's
 * membershipUiEventHandler field. The static helper can also be called with a handler already in
 * hand, so no provider is needed.
 */
package com.pririnor.payapp.feature.membership.ui.compose.detail;

import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler;

import dagger.internal.Provider;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipDetailActivityMembersInjector implements MembersInjector<MembershipDetailActivity> {
  public final Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider;

  public MembershipDetailActivityMembersInjector(
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    this.membershipUiEventHandlerProvider = membershipUiEventHandlerProvider;
  }

  public static MembersInjector<MembershipDetailActivity> create(
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    return new MembershipDetailActivityMembersInjector(membershipUiEventHandlerProvider);
  }

  @Override
  public void injectMembers(MembershipDetailActivity instance) {
    // The provider is asked on every call, so injecting twice fetches a handler twice. If the
    // provider throws, the field stays unset.
    injectMembershipUiEventHandler(instance, membershipUiEventHandlerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivity.membershipUiEventHandler")
  public static void injectMembershipUiEventHandler(MembershipDetailActivity instance,
      MembershipUiEventHandler membershipUiEventHandler) {
    instance.membershipUiEventHandler = membershipUiEventHandler;
  }
}
