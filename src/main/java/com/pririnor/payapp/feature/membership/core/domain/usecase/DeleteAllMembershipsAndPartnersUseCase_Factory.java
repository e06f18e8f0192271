/*
 * Builds DeleteAllMembershipsAndPartnersUseCase objects from a DispatcherProvider and a
 * MembershipRepository. On every get() call both providers are read, dispatcher first, and the
 * values are passed to newInstance(), which calls the use case constructor. Nothing is cached, so
 * each call gives a new use case.
 */
package com.pririnor.payapp.feature.membership.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import membership2.MembershipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * 모든 멤버십과 제휴처를 삭제시키는 유스케이스 Factory 클래스
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAllMembershipsAndPartnersUseCase_Factory implements Factory<DeleteAllMembershipsAndPartnersUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Typed as the MembershipRepository interface, so the use case receives whatever implementation
  // is bound to that type.
  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public DeleteAllMembershipsAndPartnersUseCase_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public DeleteAllMembershipsAndPartnersUseCase get() {
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static DeleteAllMembershipsAndPartnersUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    // Same as the constructor, offered as a static entry point.
    return new DeleteAllMembershipsAndPartnersUseCase_Factory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static DeleteAllMembershipsAndPartnersUseCase newInstance(
      DispatcherProvider dispatcherProvider, MembershipRepository membershipRepository) {
    // Takes plain values, so no provider is read.
    return new DeleteAllMembershipsAndPartnersUseCase(dispatcherProvider, membershipRepository);
  }
}
