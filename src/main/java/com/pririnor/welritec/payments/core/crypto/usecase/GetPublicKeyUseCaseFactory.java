package com.pririnor.welritec.payments.core.crypto.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.core.data.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import provider.Provider2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPublicKeyUseCaseFactory implements Factory<WelriTecPaymentsGetPublicKeyUseCase> {
  public final Provider2<DispatcherProvider> dispatcherProvider;

  public final Provider2<PaymentRepository> repositoryProvider;

  public GetPublicKeyUseCaseFactory(Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetPublicKeyUseCase get() {
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  public static GetPublicKeyUseCaseFactory create(Provider2<DispatcherProvider> dispatcherProvider,
      Provider2<PaymentRepository> repositoryProvider) {
    return new GetPublicKeyUseCaseFactory(dispatcherProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. Argument order
   * follows the use case constructor.
   */
  public static WelriTecPaymentsGetPublicKeyUseCase newInstance(DispatcherProvider dispatcherProvider,
      PaymentRepository repository) {
    return new WelriTecPaymentsGetPublicKeyUseCase(dispatcherProvider, repository);
  }
}
