/*
 * Produces SyncPartnersUseCase instances from a DispatcherProvider and a MembershipRepository.
 * Unlike SyncAllMembershipAndPartnersUseCaseFactory, it takes no RemoteViewRefreshable. The two
 * providers are stored on construction and resolved inside get before newInstance builds the use
 * case.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;
import membership2.MembershipRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncPartnersUseCaseFactory implements Factory<SyncPartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  /**
   * Only stores the providers; neither is called until get runs.
   */
  public SyncPartnersUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public SyncPartnersUseCase get() {
    // Each call builds a new use case from freshly resolved providers.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static SyncPartnersUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new SyncPartnersUseCaseFactory(dispatcherProvider, membershipRepositoryProvider);
  }

  /**
   * Passes the two values straight to the use case constructor.
   */
  public static SyncPartnersUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    return new SyncPartnersUseCase(dispatcherProvider, membershipRepository);
  }
}
