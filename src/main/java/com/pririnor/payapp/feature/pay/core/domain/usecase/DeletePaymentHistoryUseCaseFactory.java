/*
 * Produces DeletePaymentHistoryUseCase objects from two providers, one for a DispatcherProvider
 * and one for a PayRemoteDataSource2. get() resolves both, and newInstance passes them to the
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
public final class DeletePaymentHistoryUseCaseFactory implements Factory<DeletePaymentHistoryUseCase> {
  /**
   * Provides the DispatcherProvider, which is always the first constructor argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Provides the PayRemoteDataSource2 that is handed to the use case second.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public DeletePaymentHistoryUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Returns a new use case on every call rather than reusing an earlier one.
   */
  @Override
  public DeletePaymentHistoryUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Wraps the given providers in a factory without calling them.
   */
  public static DeletePaymentHistoryUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new DeletePaymentHistoryUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Skips the providers when the caller already has both objects ready.
   */
  public static DeletePaymentHistoryUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new DeletePaymentHistoryUseCase(dispatcherProvider, payRepository);
  }
}
