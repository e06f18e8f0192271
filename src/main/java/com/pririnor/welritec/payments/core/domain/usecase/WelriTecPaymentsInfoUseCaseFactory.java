/*
 * Builds WelriTecPaymentsGetRightAwayPayStatusUseCase objects for Dagger from a PaymentRepository
 * provider. The factory's name differs from the type it builds, so search by the type argument of
 * Factory. get() resolves the repository and passes it to newInstance().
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
public final class WelriTecPaymentsInfoUseCaseFactory implements Factory<WelriTecPaymentsGetRightAwayPayStatusUseCase> {
  public final Provider<PaymentRepository> dataRepositoryProvider;

  public WelriTecPaymentsInfoUseCaseFactory(Provider<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsGetRightAwayPayStatusUseCase get() {
    // There is no caching: every call asks the provider again and constructs a new use case.
    return newInstance(dataRepositoryProvider.get());
  }

  public static WelriTecPaymentsInfoUseCaseFactory create(
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new WelriTecPaymentsInfoUseCaseFactory(dataRepositoryProvider);
  }

  public static WelriTecPaymentsGetRightAwayPayStatusUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsGetRightAwayPayStatusUseCase(dataRepository);
  }
}
