/*
 * Builds a GetEngageBannersUseCase from a DispatcherProvider and an EngageRepository. get()
 * resolves both providers and passes the values through newInstance to the constructor, in the
 * same order.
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
 * Empty scope metadata marks the use case as unscoped, so every get() asks both providers again
 * and returns a new use case object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEngageBannersUseCaseFactory implements Factory<GetEngageBannersUseCase> {
  /**
   * Named dispatcherProvider but typed Provider<DispatcherProvider>. Its get() yields the
   * DispatcherProvider that is passed first to the constructor.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<EngageRepository> engageRepositoryProvider;

  public GetEngageBannersUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.engageRepositoryProvider = engageRepositoryProvider;
  }

  @Override
  public GetEngageBannersUseCase get() {
    return newInstance(dispatcherProvider.get(), engageRepositoryProvider.get());
  }

  public static GetEngageBannersUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EngageRepository> engageRepositoryProvider) {
    return new GetEngageBannersUseCaseFactory(dispatcherProvider, engageRepositoryProvider);
  }

  public static GetEngageBannersUseCase newInstance(DispatcherProvider dispatcherProvider,
      EngageRepository engageRepository) {
    return new GetEngageBannersUseCase(dispatcherProvider, engageRepository);
  }
}
