/*
 * Builds WelriTecPaymentsPatchUserConfigUseCase objects for Dagger from a single PaymentRepository
 * provider. get() resolves the repository, and newInstance() builds the use case, whose
 * constructor takes only that repository.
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
public final class PatchUserConfigUseCaseFactory implements Factory<WelriTecPaymentsPatchUserConfigUseCase> {
  public final Provider<PaymentRepository> dataRepositoryProvider;

  public PatchUserConfigUseCaseFactory(Provider<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsPatchUserConfigUseCase get() {
    // Each call asks the provider again and returns a new use case object, so callers holding this
    // factory never share one instance through it.
    return newInstance(dataRepositoryProvider.get());
  }

  public static PatchUserConfigUseCaseFactory create(
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new PatchUserConfigUseCaseFactory(dataRepositoryProvider);
  }

  public static WelriTecPaymentsPatchUserConfigUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsPatchUserConfigUseCase(dataRepository);
  }
}
