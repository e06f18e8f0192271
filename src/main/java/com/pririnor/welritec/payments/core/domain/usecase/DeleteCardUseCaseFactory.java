/*
 * Builds WelriTecPaymentsDeleteCardUseCase objects for Dagger from two providers, one for
 * DispatcherProvider and one for PaymentRepository. get() reads both providers and passes the
 * values to newInstance(), which calls the constructor with the dispatcher first and the
 * repository second.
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
public final class DeleteCardUseCaseFactory implements Factory<WelriTecPaymentsDeleteCardUseCase> {
  /**
   * The field holds a Provider of DispatcherProvider, so get() must be called on it to reach the
   * DispatcherProvider itself.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRepository> dataRepositoryProvider;

  public DeleteCardUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsDeleteCardUseCase get() {
    // The dispatcher provider is read before the repository provider, so if it throws, the
    // repository provider is never asked.
    return newInstance(dispatcherProvider.get(), dataRepositoryProvider.get());
  }

  public static DeleteCardUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new DeleteCardUseCaseFactory(dispatcherProvider, dataRepositoryProvider);
  }

  public static WelriTecPaymentsDeleteCardUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsDeleteCardUseCase(dispatcherProvider, dataRepository);
  }
}
