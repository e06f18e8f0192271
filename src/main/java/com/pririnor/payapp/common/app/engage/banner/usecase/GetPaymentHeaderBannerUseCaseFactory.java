/*
 * Builds a GetPaymentHeaderBannerUseCase from a DispatcherProvider and an EngageRepository, the
 * same two inputs the engage banners use case takes. get() resolves the dispatcher first and then
 * the repository, and passes both to the constructor through newInstance.
 */
package com.pririnor.payapp.common.app.engage.banner.usecase;

import app.di.factory.DispatcherProvider;

import com.pririnor.payapp.common.app.engage.data.EngageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory shares nothing: each get() yields a new use case. The
 * EngageRepository it receives is whatever that repository's own binding supplies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPaymentHeaderBannerUseCaseFactory implements Factory<GetPaymentHeaderBannerUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<EngageRepository> engageRepositoryProvider;

  public GetPaymentHeaderBannerUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.engageRepositoryProvider = engageRepositoryProvider;
  }

  @Override
  public GetPaymentHeaderBannerUseCase get() {
    return newInstance(dispatcherProvider.get(), engageRepositoryProvider.get());
  }

  /**
   * create only stores the two providers. Neither one is resolved until get() is called.
   */
  public static GetPaymentHeaderBannerUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    return new GetPaymentHeaderBannerUseCaseFactory(dispatcherProvider, engageRepositoryProvider);
  }

  public static GetPaymentHeaderBannerUseCase newInstance(DispatcherProvider dispatcherProvider,
      EngageRepository engageRepository) {
    return new GetPaymentHeaderBannerUseCase(dispatcherProvider, engageRepository);
  }
}
