/*
 * Produces UpdateCashFlowModuleMyDataUseCase objects. get() draws a DispatcherProvider and a
 * PayRemoteDataSource2 from the stored providers and calls newInstance, which passes them to the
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
public final class UpdateCashFlowModuleMyDataUseCaseFactory implements Factory<UpdateCashFlowModuleMyDataUseCase> {
  /**
   * Provider read first in get(); its DispatcherProvider becomes the first argument.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Provider read second in get(); its PayRemoteDataSource2 becomes the second argument.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public UpdateCashFlowModuleMyDataUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Builds a new use case on each call and keeps no reference to it afterwards.
   */
  @Override
  public UpdateCashFlowModuleMyDataUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static factory method that stores the two providers without resolving them.
   */
  public static UpdateCashFlowModuleMyDataUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new UpdateCashFlowModuleMyDataUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Builds the use case from two ready objects, bypassing providers.
   */
  public static UpdateCashFlowModuleMyDataUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new UpdateCashFlowModuleMyDataUseCase(dispatcherProvider, payRepository);
  }
}
