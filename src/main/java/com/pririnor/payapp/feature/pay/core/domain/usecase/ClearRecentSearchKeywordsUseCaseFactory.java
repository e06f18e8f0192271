/*
 * Supplies ClearRecentSearchKeywordsUseCase instances. get() draws a DispatcherProvider and a
 * PayRemoteDataSource2 from the stored providers and forwards them through newInstance to the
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
public final class ClearRecentSearchKeywordsUseCaseFactory implements Factory<ClearRecentSearchKeywordsUseCase> {
  /**
   * Source of the DispatcherProvider that is passed first to the use case.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Source of the PayRemoteDataSource2 that is passed second.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public ClearRecentSearchKeywordsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * The dispatcher provider is queried before the data source provider because Java evaluates
   * arguments from left to right, and a new use case is returned each time.
   */
  @Override
  public ClearRecentSearchKeywordsUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static ClearRecentSearchKeywordsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new ClearRecentSearchKeywordsUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Builds the use case from objects the caller already has.
   */
  public static ClearRecentSearchKeywordsUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new ClearRecentSearchKeywordsUseCase(dispatcherProvider, payRepository);
  }
}
