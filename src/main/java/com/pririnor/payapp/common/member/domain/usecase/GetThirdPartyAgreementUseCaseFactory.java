/*
 * Builds GetThirdPartyAgreementUseCase objects for Dagger. The constructor or create() stores two
 * providers, and each get() resolves both and passes them to newInstance, which calls the use case
 * constructor. Nothing is cached here, so every get() yields a new use case.
 */
package com.pririnor.payapp.common.member.domain.usecase;

import app.di.factory.DispatcherProvider;
import common.AsyncProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetThirdPartyAgreementUseCaseFactory implements Factory<GetThirdPartyAgreementUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AsyncProvider> memberRepositoryProvider;

  public GetThirdPartyAgreementUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AsyncProvider> memberRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public GetThirdPartyAgreementUseCase get() {
    // Providers are resolved only when get() runs, not when the factory is built. They are
    // resolved in constructor-parameter order: the DispatcherProvider first, then the
    // AsyncProvider that becomes the member repository.
    return newInstance(dispatcherProvider.get(), memberRepositoryProvider.get());
  }

  public static GetThirdPartyAgreementUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AsyncProvider> memberRepositoryProvider) {
    return new GetThirdPartyAgreementUseCaseFactory(dispatcherProvider, memberRepositoryProvider);
  }

  public static GetThirdPartyAgreementUseCase newInstance(DispatcherProvider dispatcherProvider,
      AsyncProvider memberRepository) {
    return new GetThirdPartyAgreementUseCase(dispatcherProvider, memberRepository);
  }
}
