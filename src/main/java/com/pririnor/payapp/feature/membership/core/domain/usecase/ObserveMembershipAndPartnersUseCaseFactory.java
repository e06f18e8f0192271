/*
 * Supplies ObserveMembershipAndPartnersUseCase to the injection graph by pairing a
 * DispatcherProvider with a MembershipRepository. The providers are stored unchanged at
 * construction and resolved on each get. They are then passed to newInstance, the single place
 * that calls the use case constructor.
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
public final class ObserveMembershipAndPartnersUseCaseFactory implements Factory<ObserveMembershipAndPartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  /**
   * Stores the providers without calling or null-checking them, so a null provider only fails with
   * a NullPointerException when get runs.
   */
  public ObserveMembershipAndPartnersUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public ObserveMembershipAndPartnersUseCase get() {
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static ObserveMembershipAndPartnersUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new ObserveMembershipAndPartnersUseCaseFactory(dispatcherProvider, membershipRepositoryProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the use case without going
   * through the providers.
   */
  public static ObserveMembershipAndPartnersUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    return new ObserveMembershipAndPartnersUseCase(dispatcherProvider, membershipRepository);
  }
}
