/*
 * Produces GetAllBankAccountUseCase objects. get() resolves a DispatcherProvider and a
 * PayRemoteDataSource2 from the stored providers and passes them through newInstance to the
 * constructor, in that order.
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
public final class GetAllBankAccountUseCaseFactory implements Factory<GetAllBankAccountUseCase> {
  /**
   * Supplies the DispatcherProvider that goes into the first constructor slot.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the PayRemoteDataSource2 that goes into the second constructor slot.
   */
  public final Provider<PayRemoteDataSource2> payRepositoryProvider;

  public GetAllBankAccountUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Every call asks both providers again and constructs a new use case.
   */
  @Override
  public GetAllBankAccountUseCase get() {
    return newInstance(dispatcherProvider.get(), payRepositoryProvider.get());
  }

  /**
   * Static way to get a factory that wraps the given providers.
   */
  public static GetAllBankAccountUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayRemoteDataSource2> payRepositoryProvider) {
    return new GetAllBankAccountUseCaseFactory(dispatcherProvider, payRepositoryProvider);
  }

  /**
   * Constructs the use case directly from two ready dependencies.
   */
  public static GetAllBankAccountUseCase newInstance(DispatcherProvider dispatcherProvider,
      PayRemoteDataSource2 payRepository) {
    return new GetAllBankAccountUseCase(dispatcherProvider, payRepository);
  }
}
