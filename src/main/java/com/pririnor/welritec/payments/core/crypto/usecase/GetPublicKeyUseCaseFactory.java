/*
 * Builds WelriTecPaymentsGetPublicKeyUseCase objects from a DispatcherProvider and a
 * PaymentRepository, the two inputs the use case constructor takes. Both come from providers held
 * by the factory and are resolved only inside get().
 */
package com.pririnor.welritec.payments.core.crypto.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.core.data.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPublicKeyUseCaseFactory implements Factory<WelriTecPaymentsGetPublicKeyUseCase> {
  /**
   * This field is itself a Dagger Provider wrapping a DispatcherProvider, so get() unwraps it once
   * to obtain the dispatcher source.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PaymentRepository> repositoryProvider;

  public GetPublicKeyUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetPublicKeyUseCase get() {
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  public static GetPublicKeyUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PaymentRepository> repositoryProvider) {
    return new GetPublicKeyUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  /**
   * Takes the dispatcher source first and the repository second, the same order as the constructor
   * call below.
   */
  public static WelriTecPaymentsGetPublicKeyUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentRepository repository) {
    return new WelriTecPaymentsGetPublicKeyUseCase(dispatcherProvider, repository);
  }
}
