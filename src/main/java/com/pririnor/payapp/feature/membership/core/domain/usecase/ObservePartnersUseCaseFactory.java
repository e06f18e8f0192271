/*
 * Produces ObservePartnersUseCase instances from a DispatcherProvider and a MembershipRepository,
 * the same two inputs the neighbouring observe factory takes. create and the constructor are
 * interchangeable ways to capture the providers. get resolves both and delegates to newInstance.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import membership2.MembershipRepository;

/**
 * No scope is recorded, so callers that need one shared ObservePartnersUseCase must cache the
 * result of get themselves.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObservePartnersUseCaseFactory implements Factory<ObservePartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public ObservePartnersUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public ObservePartnersUseCase get() {
    // Resolves the providers anew on every call; nothing from a previous call is reused.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static ObservePartnersUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new ObservePartnersUseCaseFactory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static ObservePartnersUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    return new ObservePartnersUseCase(dispatcherProvider, membershipRepository);
  }
}
