/*
 * Builds WelriTecPaymentsUpdateRightAwayPayStatusUseCase objects for Dagger from a
 * PaymentRepository provider alone. get() resolves the repository and delegates to newInstance(),
 * which calls the constructor.
 */
package com.pririnor.welritec.payments.core.domain.usecase;

import com.pririnor.welritec.payments.core.data.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateRightAwayPayStatusUseCaseFactory implements Factory<WelriTecPaymentsUpdateRightAwayPayStatusUseCase> {
  public final Provider<PaymentRepository> dataRepositoryProvider;

  public UpdateRightAwayPayStatusUseCaseFactory(
      Provider<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsUpdateRightAwayPayStatusUseCase get() {
    // The repository is requested anew on each call, and a new use case is returned each time,
    // because the factory keeps no instance of its own.
    return newInstance(dataRepositoryProvider.get());
  }

  public static UpdateRightAwayPayStatusUseCaseFactory create(
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new UpdateRightAwayPayStatusUseCaseFactory(dataRepositoryProvider);
  }

  public static WelriTecPaymentsUpdateRightAwayPayStatusUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsUpdateRightAwayPayStatusUseCase(dataRepository);
  }
}
