/*
 * Builds GetMembershipCountUseCase objects from a DispatcherProvider and a MembershipRepository.
 * get() reads each provider once per call and hands the values to newInstance(), which calls the
 * constructor, so each call yields a separate use case.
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
public final class GetMembershipCountUseCase_Factory implements Factory<GetMembershipCountUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Provider of the MembershipRepository interface; the use case is given the implementation bound
  // to it.
  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public GetMembershipCountUseCase_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public GetMembershipCountUseCase get() {
    // Nothing is cached between calls, so two get() calls give two use case objects.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static GetMembershipCountUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new GetMembershipCountUseCase_Factory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static GetMembershipCountUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    // Arguments go to the constructor unchanged and in order.
    return new GetMembershipCountUseCase(dispatcherProvider, membershipRepository);
  }
}
