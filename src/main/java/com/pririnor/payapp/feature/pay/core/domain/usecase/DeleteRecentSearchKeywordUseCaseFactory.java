/*
 * Makes DeleteRecentSearchKeywordUseCase objects. The two providers set in the constructor are
 * read by get(), which passes a DispatcherProvider and a PayRemoteDataSource2 to newInstance and
 * from there to the use case constructor.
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
public final class DeleteRecentSearchKeywordUseCaseFactory implements Factory<DeleteRecentSearchKeywordUseCase> {
  /**
   * Gives the DispatcherProvider, which is always the first argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Gives the PayRemoteDataSource2, which is always the second argument.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public DeleteRecentSearchKeywordUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Both providers are called once per get(), so a provider that builds new objects yields new
   * dependencies each time.
   */
  @Override
  public DeleteRecentSearchKeywordUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static method that returns a new factory around the given providers.
   */
  public static DeleteRecentSearchKeywordUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new DeleteRecentSearchKeywordUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Builds the use case directly from two ready objects.
   */
  public static DeleteRecentSearchKeywordUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new DeleteRecentSearchKeywordUseCase(dispatcherProvider, payRepository);
  }
}
