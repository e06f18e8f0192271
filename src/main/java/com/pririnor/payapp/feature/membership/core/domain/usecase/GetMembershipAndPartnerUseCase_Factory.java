/*
 * Builds GetMembershipAndPartnerUseCase objects from a DispatcherProvider and a
 * MembershipRepository provider. Each get() reads both providers and passes the values to
 * newInstance(), which calls the constructor, so every call returns a new use case.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import membership2.MembershipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMembershipAndPartnerUseCase_Factory implements Factory<GetMembershipAndPartnerUseCase> {
  // Wraps the DispatcherProvider in a Provider. Its get() result, not the Provider itself, goes to
  // the use case.
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public GetMembershipAndPartnerUseCase_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public GetMembershipAndPartnerUseCase get() {
    // Both providers are read on every call, so any change in what they return shows up in the
    // next use case built.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static GetMembershipAndPartnerUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new GetMembershipAndPartnerUseCase_Factory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static GetMembershipAndPartnerUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    // No validation here; values go straight to the constructor.
    return new GetMembershipAndPartnerUseCase(dispatcherProvider, membershipRepository);
  }
}
