/*
 * Builds WelriTecPaymentsGetCreditCardListUseCase objects for Dagger. It keeps a
 * DispatcherProvider provider and a PaymentRepository provider, resolves both in get() and hands
 * them to newInstance(), which does the construction. create() is the static entry point for
 * making the factory.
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
public final class GetCreditCardListUseCaseFactory implements Factory<WelriTecPaymentsGetCreditCardListUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRepository> dataRepositoryProvider;

  public GetCreditCardListUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetCreditCardListUseCase get() {
    // Nothing is cached: each call resolves both providers again and returns a new use case.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static GetCreditCardListUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new GetCreditCardListUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can build a use case without any Dagger
   * wiring.
   */
  public static WelriTecPaymentsGetCreditCardListUseCase newInstance(
      DispatcherProvider dispatcherProvider, PaymentRepository dataRepository) {
    return new WelriTecPaymentsGetCreditCardListUseCase(dispatcherProvider, dataRepository);
  }
}
