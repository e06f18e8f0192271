/*
 * Creates GetPaymentHistoryUseCase objects. Two providers are stored, and get() reads a
 * DispatcherProvider and then a PayRemoteDataSource2 from them and passes both to newInstance,
 * which calls the constructor.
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
public final class GetPaymentHistoryUseCaseFactory implements Factory<GetPaymentHistoryUseCase> {
  /**
   * Provider for the first constructor argument, a DispatcherProvider.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Provider for the second constructor argument, a PayRemoteDataSource2.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public GetPaymentHistoryUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * A new use case comes back on every call; the factory itself holds no cached result.
   */
  @Override
  public GetPaymentHistoryUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Wraps both providers without resolving either of them.
   */
  public static GetPaymentHistoryUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new GetPaymentHistoryUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Used by get(), and usable by any caller that already has both objects.
   */
  public static GetPaymentHistoryUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new GetPaymentHistoryUseCase(dispatcherProvider, payRepository);
  }
}
