/*
 * Builds GetMembershipPointConversionAgreementUseCase objects from a DispatcherProvider and a
 * MembershipRepository. get() pulls one value from each provider on every call and passes them to
 * newInstance(), which calls the use case constructor, so nothing is reused between calls.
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
 * 멤버십 포인트 전환 동의 정보 가져오는 유스케이스 Factory 클래스
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetMembershipPointConversionAgreementUseCase_Factory implements Factory<GetMembershipPointConversionAgreementUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Provider of the MembershipRepository interface; the use case receives whichever implementation
  // is bound to it.
  public final Provider<MembershipRepository> membershipRepositoryProvider;

  public GetMembershipPointConversionAgreementUseCase_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
  }

  @Override
  public GetMembershipPointConversionAgreementUseCase get() {
    // If either provider throws, no use case is created and the error reaches the caller.
    return newInstance(dispatcherProvider.get(), membershipRepositoryProvider.get());
  }

  public static GetMembershipPointConversionAgreementUseCase_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MembershipRepository> membershipRepositoryProvider) {
    return new GetMembershipPointConversionAgreementUseCase_Factory(dispatcherProvider, membershipRepositoryProvider);
  }

  public static GetMembershipPointConversionAgreementUseCase newInstance(
      DispatcherProvider dispatcherProvider, MembershipRepository membershipRepository) {
    // Static path that takes ready values and skips the providers. The argument order matches the
    // constructor.
    return new GetMembershipPointConversionAgreementUseCase(dispatcherProvider, membershipRepository);
  }
}
