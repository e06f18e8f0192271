/*
 * Creates ClearRecentSearchKeywordsIfDifferentUserUseCase objects. It fetches a DispatcherProvider
 * and a PayRemoteDataSource2 from two stored providers and passes them to newInstance, which calls
 * the constructor with those two values in order.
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
public final class ClearRecentSearchKeywordsIfDifferentUserUseCaseFactory implements Factory<ClearRecentSearchKeywordsIfDifferentUserUseCase> {
  /**
   * Yields the DispatcherProvider that the use case takes as its first argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Yields the PayRemoteDataSource2 that becomes the second constructor argument.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public ClearRecentSearchKeywordsIfDifferentUserUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Each call resolves both providers anew and returns a separate use case object.
   */
  @Override
  public ClearRecentSearchKeywordsIfDifferentUserUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory without resolving them yet.
   */
  public static ClearRecentSearchKeywordsIfDifferentUserUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new ClearRecentSearchKeywordsIfDifferentUserUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static ClearRecentSearchKeywordsIfDifferentUserUseCase newInstance(
      DispatcherProvider dispatcherProvider, PayRemoteDataSource2 payRepository) {
    return new ClearRecentSearchKeywordsIfDifferentUserUseCase(dispatcherProvider, payRepository);
  }
}
