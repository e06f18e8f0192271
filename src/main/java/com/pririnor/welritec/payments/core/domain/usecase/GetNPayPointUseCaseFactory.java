/*
 * Builds WelriTecPaymentsGetNPayPointUseCase objects for Dagger from a dispatcher provider and a
 * repository provider. create() builds the factory, which holds the providers. Each request then
 * calls get(), which resolves both providers and delegates to newInstance().
 */
package com.pririnor.welritec.payments.core.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.core.data.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetNPayPointUseCaseFactory implements Factory<WelriTecPaymentsGetNPayPointUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRepository> dataRepositoryProvider;

  /**
   * Only stores the providers and resolves nothing, so a null provider first shows up as a failure
   * in get().
   */
  public GetNPayPointUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetNPayPointUseCase get() {
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static GetNPayPointUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new GetNPayPointUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  public static WelriTecPaymentsGetNPayPointUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    // The argument order matches the use case constructor: dispatcher first, then repository.
    return new WelriTecPaymentsGetNPayPointUseCase(dispatcherProvider, dataRepository);
  }
}
