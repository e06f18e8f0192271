/*
 * Creates GetAppNoticesUseCase instances for dependency injection from a DispatcherProvider and an
 * EngageRepository. Unlike the AppNoticeRepository-based notice use cases, it reads from
 * EngageRepository. get() resolves both providers on each call and delegates to newInstance, which
 * callers can also use directly with objects they already have.
 */
package com.pririnor.payapp.common.app.engage.notice.usecase;

import app.di.factory.DispatcherProvider;
import com.pririnor.payapp.common.app.engage.data.EngageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAppNoticesUseCaseFactory implements Factory<GetAppNoticesUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Yields an EngageRepository, the same abstraction that GetTooltipPoliciesUseCase receives.
   */
  public final Provider<EngageRepository> engageRepositoryProvider;

  public GetAppNoticesUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.engageRepositoryProvider = engageRepositoryProvider;
  }

  @Override
  public GetAppNoticesUseCase get() {
    // The dispatcher is resolved before the repository, and no instance is cached.
    return newInstance(dispatcherProvider.get(), engageRepositoryProvider.get());
  }

  public static GetAppNoticesUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    return new GetAppNoticesUseCaseFactory(dispatcherProvider, engageRepositoryProvider);
  }

  public static GetAppNoticesUseCase newInstance(DispatcherProvider dispatcherProvider,
      EngageRepository engageRepository) {
    return new GetAppNoticesUseCase(dispatcherProvider, engageRepository);
  }
}
