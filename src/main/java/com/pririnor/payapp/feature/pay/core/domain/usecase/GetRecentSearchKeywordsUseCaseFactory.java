/*
 * Creates GetRecentSearchKeywordsUseCase objects. get() fetches a DispatcherProvider and a
 * PayRemoteDataSource2 from the stored providers and calls newInstance, which hands them to the
 * constructor in that order.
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
public final class GetRecentSearchKeywordsUseCaseFactory implements Factory<GetRecentSearchKeywordsUseCase> {
  /**
   * Yields the DispatcherProvider that is placed first in the constructor call.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Yields the PayRemoteDataSource2 that is placed second in the constructor call.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public GetRecentSearchKeywordsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Each call resolves the providers again and constructs a new use case; nothing is reused
   * between calls.
   */
  @Override
  public GetRecentSearchKeywordsUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static method that wraps the providers in a new factory.
   */
  public static GetRecentSearchKeywordsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new GetRecentSearchKeywordsUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Builds the use case straight from two objects the caller supplies.
   */
  public static GetRecentSearchKeywordsUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new GetRecentSearchKeywordsUseCase(dispatcherProvider, payRepository);
  }
}
