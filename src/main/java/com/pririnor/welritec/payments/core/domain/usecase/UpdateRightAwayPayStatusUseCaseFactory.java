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
public final class UpdateRightAwayPayStatusUseCaseFactory implements Factory<WelriTecPaymentsUpdateRightAwayPayStatusUseCase> {
  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public UpdateRightAwayPayStatusUseCaseFactory(
      Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsUpdateRightAwayPayStatusUseCase get() {
    // A fresh repository lookup and a new use case on every call; nothing is cached.
    return newInstance(dataRepositoryProvider.get());
  }

  public static UpdateRightAwayPayStatusUseCaseFactory create(
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new UpdateRightAwayPayStatusUseCaseFactory(dataRepositoryProvider);
  }

  /**
   * Builds the use case straight from a ready repository.
   */
  public static WelriTecPaymentsUpdateRightAwayPayStatusUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsUpdateRightAwayPayStatusUseCase(dataRepository);
  }
}
