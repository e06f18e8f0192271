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
public final class PatchUserConfigUseCaseFactory implements Factory<WelriTecPaymentsPatchUserConfigUseCase> {
  public final Provider2<PaymentRepository> dataRepositoryProvider;

  public PatchUserConfigUseCaseFactory(Provider2<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsPatchUserConfigUseCase get() {
    // The repository provider is asked on each call; a null provider throws here, not at
    // construction.
    return newInstance(dataRepositoryProvider.get());
  }

  public static PatchUserConfigUseCaseFactory create(
      Provider2<PaymentRepository> dataRepositoryProvider) {
    return new PatchUserConfigUseCaseFactory(dataRepositoryProvider);
  }

  /**
   * Builds the use case from a ready repository without a provider.
   */
  public static WelriTecPaymentsPatchUserConfigUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsPatchUserConfigUseCase(dataRepository);
  }
}
