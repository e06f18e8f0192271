/*
 * Fills the membershipUiEventHandler field of a MembershipFragment. injectMembers takes one value
 * from the stored provider on each call and passes it to the static
 * injectMembershipUiEventHandler, which assigns the field directly. That direct assignment needs
 * the field to be reachable from this package, so the field cannot be private.
 */
package com.pririnor.payapp.feature.membership.ui.compose;

import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MembershipFragmentMembersInjector implements MembersInjector<MembershipFragment> {
  public final Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider;

  public MembershipFragmentMembersInjector(
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    this.membershipUiEventHandlerProvider = membershipUiEventHandlerProvider;
  }

  public static MembersInjector<MembershipFragment> create(
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    return new MembershipFragmentMembersInjector(membershipUiEventHandlerProvider);
  }

  @Override
  public void injectMembers(MembershipFragment instance) {
    injectMembershipUiEventHandler(instance, membershipUiEventHandlerProvider.get());
  }

  /**
   * The annotation names the field this method writes. Calling the method again replaces the
   * previous handler.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.compose.MembershipFragment.membershipUiEventHandler")
  public static void injectMembershipUiEventHandler(MembershipFragment instance,
      MembershipUiEventHandler membershipUiEventHandler) {
    instance.membershipUiEventHandler = membershipUiEventHandler;
  }
}
