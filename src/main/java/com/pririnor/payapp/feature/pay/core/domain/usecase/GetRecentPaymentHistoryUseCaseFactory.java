/*
 * Produces GetRecentPaymentHistoryUseCase objects. The factory keeps a provider for a
 * DispatcherProvider and one for a PayRemoteDataSource2, resolves both in get(), and passes them
 * through newInstance to the constructor.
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
public final class GetRecentPaymentHistoryUseCaseFactory implements Factory<GetRecentPaymentHistoryUseCase> {
  /**
   * Resolved first, so its value becomes the use case's first argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Resolved second, so its PayRemoteDataSource2 becomes the second argument.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public GetRecentPaymentHistoryUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Returns a fresh use case per call because no instance is stored here.
   */
  @Override
  public GetRecentPaymentHistoryUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Builds a factory from the two providers without invoking them.
   */
  public static GetRecentPaymentHistoryUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new GetRecentPaymentHistoryUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Static builder that needs no providers when both objects are at hand.
   */
  public static GetRecentPaymentHistoryUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new GetRecentPaymentHistoryUseCase(dispatcherProvider, payRepository);
  }
}
