/*
 * Builds GetMembershipAndPartnersUseCase objects from a DispatcherProvider and a
 * MembershipRepository provider. get() fetches one value from each and passes them to
 * newInstance(), which calls the constructor and returns a new use case per call.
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
public final class GetMembershipAndPartnersUseCase_Factory implements Factory<GetMembershipAndPartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Repository provider. It has the same two dependency types as the other MembershipRepository
  // use case factories.
  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public GetMembershipAndPartnersUseCase_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public GetMembershipAndPartnersUseCase get() {
    // The dispatcher must come first and the repository second, matching the order of the use case
    // constructor's parameters.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static GetMembershipAndPartnersUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    // Static counterpart to the constructor.
    return new GetMembershipAndPartnersUseCase_Factory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static GetMembershipAndPartnersUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    return new GetMembershipAndPartnersUseCase(dispatcherProvider, membershipRepository);
  }
}
