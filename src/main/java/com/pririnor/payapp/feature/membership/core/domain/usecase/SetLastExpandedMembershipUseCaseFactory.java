/*
 * Creates SetLastExpandedMembershipUseCase objects from a DispatcherProvider and a
 * MembershipRepository held behind providers. Storing the providers defers their resolution, so
 * building this factory does not require either dependency to exist yet. get resolves both and
 * calls newInstance.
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
 * The scope and qualifier metadata are empty, so both inputs are matched by type alone and no
 * instance is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetLastExpandedMembershipUseCaseFactory implements Factory<SetLastExpandedMembershipUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public SetLastExpandedMembershipUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public SetLastExpandedMembershipUseCase get() {
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static SetLastExpandedMembershipUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new SetLastExpandedMembershipUseCaseFactory(dispatcherProvider, membershipRepositoryProvider);
  }

  /**
   * Calls the use case constructor directly with the two values, in the same order that get
   * supplies them.
   */
  public static SetLastExpandedMembershipUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    return new SetLastExpandedMembershipUseCase(dispatcherProvider, membershipRepository);
  }
}
