/*
 * Builds GetPointCardTooltipVisibleUseCase objects. get() takes a DispatcherProvider and a
 * PayRemoteDataSource2 from its two providers and passes them in that order to newInstance, which
 * runs the use case constructor.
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
public final class GetPointCardTooltipVisibleUseCaseFactory implements Factory<GetPointCardTooltipVisibleUseCase> {
  /**
   * Source of the DispatcherProvider that is given first to the use case.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Source of the PayRemoteDataSource2 that is given second.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public GetPointCardTooltipVisibleUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Both providers are queried on each call, and a separate use case is built every time.
   */
  @Override
  public GetPointCardTooltipVisibleUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static creation point that stores the providers untouched until get() is called.
   */
  public static GetPointCardTooltipVisibleUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new GetPointCardTooltipVisibleUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that hold both dependencies already.
   */
  public static GetPointCardTooltipVisibleUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new GetPointCardTooltipVisibleUseCase(dispatcherProvider, payRepository);
  }
}
