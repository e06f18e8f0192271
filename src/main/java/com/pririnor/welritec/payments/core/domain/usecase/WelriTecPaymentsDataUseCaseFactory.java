/*
 * Builds WelriTecPaymentsCreateSessionKeyUseCase objects for Dagger from a PaymentRepository
 * provider, although the factory's own name says Data. When looking for this factory, go by the
 * type argument of Factory rather than its name.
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
public final class WelriTecPaymentsDataUseCaseFactory implements Factory<WelriTecPaymentsCreateSessionKeyUseCase> {
  public final Provider<PaymentRepository> dataRepositoryProvider;

  public WelriTecPaymentsDataUseCaseFactory(Provider<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsCreateSessionKeyUseCase get() {
    // Resolves the repository on every call and returns a new session-key use case each time.
    return newInstance(dataRepositoryProvider.get());
  }

  public static WelriTecPaymentsDataUseCaseFactory create(
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new WelriTecPaymentsDataUseCaseFactory(dataRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can build the use case here without a provider.
   */
  public static WelriTecPaymentsCreateSessionKeyUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsCreateSessionKeyUseCase(dataRepository);
  }
}
