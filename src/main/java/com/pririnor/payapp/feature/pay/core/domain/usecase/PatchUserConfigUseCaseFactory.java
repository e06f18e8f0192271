/*
 * Makes PatchUserConfigUseCase objects. get() resolves a DispatcherProvider and then a
 * PayRemoteDataSource2 from two providers and passes both through newInstance to the use case
 * constructor.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase;

import app.di.factory.DispatcherProvider;
import app.pay.remote.PayRemoteDataSource2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatchUserConfigUseCaseFactory implements Factory<PatchUserConfigUseCase> {
  /**
   * Holds the provider whose value is passed first to the use case.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds the provider whose PayRemoteDataSource2 is passed second.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public PatchUserConfigUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * No cached instance exists, so each call returns a newly built use case.
   */
  @Override
  public PatchUserConfigUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Creates the factory while leaving both providers unresolved until get().
   */
  public static PatchUserConfigUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new PatchUserConfigUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Builds the use case directly from the two given objects.
   */
  public static PatchUserConfigUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new PatchUserConfigUseCase(dispatcherProvider, payRepository);
  }
}
