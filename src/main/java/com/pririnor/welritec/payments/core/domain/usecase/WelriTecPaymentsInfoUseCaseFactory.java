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
public final class WelriTecPaymentsInfoUseCaseFactory implements Factory<WelriTecPaymentsGetRightAwayPayStatusUseCase> {
  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public WelriTecPaymentsInfoUseCaseFactory(Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetRightAwayPayStatusUseCase get() {
    // A new use case is built on every call with a freshly resolved repository.
    return newInstance(dataRepositoryProvider.get());
  }

  public static WelriTecPaymentsInfoUseCaseFactory create(
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new WelriTecPaymentsInfoUseCaseFactory(dataRepositoryProvider);
  }

  public static WelriTecPaymentsGetRightAwayPayStatusUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsGetRightAwayPayStatusUseCase(dataRepository);
  }
}
