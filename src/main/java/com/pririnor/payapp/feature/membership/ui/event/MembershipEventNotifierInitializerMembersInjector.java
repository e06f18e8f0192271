/*
 * Fills the membershipEventNotifier field of a MembershipEventNotifierInitializer that already
 * exists, because that class receives its notifier through a field rather than through a
 * constructor. injectMembers reads the provider once per call and hands the value to a static
 * setter. The setter writes the field directly, so the field must stay non-private and visible
 * within this package.
 */
package com.pririnor.payapp.feature.membership.ui.event;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MembershipEventNotifierInitializerMembersInjector implements MembersInjector<MembershipEventNotifierInitializer> {
  public final Provider<MembershipEventNotifier> membershipEventNotifierProvider;

  public MembershipEventNotifierInitializerMembersInjector(
      Provider<MembershipEventNotifier> membershipEventNotifierProvider) {
    this.membershipEventNotifierProvider = membershipEventNotifierProvider;
  }

  public static MembersInjector<MembershipEventNotifierInitializer> create(
      Provider<MembershipEventNotifier> membershipEventNotifierProvider) {
    return new MembershipEventNotifierInitializerMembersInjector(membershipEventNotifierProvider);
  }

  @Override
  public void injectMembers(MembershipEventNotifierInitializer instance) {
    // The provider is asked again on each call, so injecting the same instance twice can assign a
    // different notifier unless the binding is scoped.
    injectMembershipEventNotifier(instance, membershipEventNotifierProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifierInitializer.membershipEventNotifier")
  public static void injectMembershipEventNotifier(MembershipEventNotifierInitializer instance,
      MembershipEventNotifier membershipEventNotifier) {
    instance.membershipEventNotifier = membershipEventNotifier;
  }
}
