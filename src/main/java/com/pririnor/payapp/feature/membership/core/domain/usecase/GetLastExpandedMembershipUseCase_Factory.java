/*
 * Builds GetLastExpandedMembershipUseCase objects from a DispatcherProvider and a
 * MembershipRepository. Each get() call reads both providers and passes the values to
 * newInstance(), which calls the use case constructor. A new use case is returned every time, and
 * this class shares no instance.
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
 * 마지막에 펼쳐 있었던 멤버십을 가져오는 유스케이스 Factory 클래스
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLastExpandedMembershipUseCase_Factory implements Factory<GetLastExpandedMembershipUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Supplies the MembershipRepository handed to the use case; whichever implementation is bound to
  // that interface is used.
  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public GetLastExpandedMembershipUseCase_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public GetLastExpandedMembershipUseCase get() {
    // Dispatcher first, then repository, matching the order of the constructor's parameters.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static GetLastExpandedMembershipUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    // Static counterpart to the constructor, with the same argument order.
    return new GetLastExpandedMembershipUseCase_Factory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static GetLastExpandedMembershipUseCase newInstance(DispatcherProvider dispatcherProvider,
      MembershipRepository membershipRepository) {
    return new GetLastExpandedMembershipUseCase(dispatcherProvider, membershipRepository);
  }
}
