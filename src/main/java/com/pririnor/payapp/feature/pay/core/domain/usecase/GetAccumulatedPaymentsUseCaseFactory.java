/*
 * Builds GetAccumulatedPaymentsUseCase objects. get() takes a DispatcherProvider and a
 * PayRemoteDataSource2 from the two stored providers and calls newInstance, which constructs the
 * use case with them in that order.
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
public final class GetAccumulatedPaymentsUseCaseFactory implements Factory<GetAccumulatedPaymentsUseCase> {
  /**
   * Holds the source of the DispatcherProvider that is passed as the first argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds the source of the PayRemoteDataSource2 that is passed as the second argument.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public GetAccumulatedPaymentsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * No instance is kept between calls, so each call yields a distinct use case built from freshly
   * resolved dependencies.
   */
  @Override
  public GetAccumulatedPaymentsUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Creates the factory; the providers are stored as given and are not called yet.
   */
  public static GetAccumulatedPaymentsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new GetAccumulatedPaymentsUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Lets callers construct the use case without going through providers.
   */
  public static GetAccumulatedPaymentsUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new GetAccumulatedPaymentsUseCase(dispatcherProvider, payRepository);
  }
}
