/*
 * Builds WelriTecPaymentsVerifyFdsUseCase objects for Dagger from a DispatcherProvider provider
 * and a PaymentRepository provider. get() resolves both, dispatcher first, and passes them to
 * newInstance(), the only place in this file that calls the constructor.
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
public final class VerifyFdsUseCaseFactory implements Factory<WelriTecPaymentsVerifyFdsUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRepository> dataRepositoryProvider;

  public VerifyFdsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsVerifyFdsUseCase get() {
    // If resolving the dispatcher throws, the repository provider is never asked and no use case
    // is built.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static VerifyFdsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    // Returns a new factory on each call, and two factories built from the same providers behave
    // the same.
    return new VerifyFdsUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  public static WelriTecPaymentsVerifyFdsUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsVerifyFdsUseCase(dispatcherProvider, dataRepository);
  }
}
