/*
 * Builds GetMembershipDetailUseCase objects from a DispatcherProvider and a MembershipRepository.
 * Both providers are read on each get() call, and the values are passed to newInstance(), which
 * calls the constructor and returns a new use case each time.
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
public final class GetMembershipDetailUseCase_Factory implements Factory<GetMembershipDetailUseCase> {
  // Provider of the DispatcherProvider, which is passed to the use case as its first argument.
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public GetMembershipDetailUseCase_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public GetMembershipDetailUseCase get() {
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static GetMembershipDetailUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    // Same as calling the constructor; the providers keep their order.
    return new GetMembershipDetailUseCase_Factory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static GetMembershipDetailUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    // There are no null checks here, so a null value reaches the constructor as is.
    return new GetMembershipDetailUseCase(dispatcherProvider, membershipRepository);
  }
}
