package com.pririnor.welritec.payments.core.domain.usecase;

import com.pririnor.welritec.payments.core.data.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.v_2;

import provider.Provider2;

@e_2
@v_2
@ScopeMetadata
public final class WelriTecPaymentsDataUseCaseFactory implements Factory<WelriTecPaymentsCreateSessionKeyUseCase> {
  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public WelriTecPaymentsDataUseCaseFactory(Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsCreateSessionKeyUseCase get() {
    // Each call builds a new use case and resolves the repository again.
    return newInstance(dataRepositoryProvider.get());
  }

  public static WelriTecPaymentsDataUseCaseFactory create(
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new WelriTecPaymentsDataUseCaseFactory(dataRepositoryProvider);
  }

  public static WelriTecPaymentsCreateSessionKeyUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsCreateSessionKeyUseCase(dataRepository);
  }
}
