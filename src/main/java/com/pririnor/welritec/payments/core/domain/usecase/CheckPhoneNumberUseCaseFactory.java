/*
 * Builds WelriTecPaymentsCheckPhoneNumberUseCase objects for Dagger from a PaymentRepository
 * provider. get() pulls a repository and passes it to newInstance(), which calls the constructor.
 * newInstance() can also be called directly when a repository is already in hand.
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
public final class CheckPhoneNumberUseCaseFactory implements Factory<WelriTecPaymentsCheckPhoneNumberUseCase> {
  public final Provider<PaymentRepository> dataRepositoryProvider;

  public CheckPhoneNumberUseCaseFactory(Provider<PaymentRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WelriTecPaymentsCheckPhoneNumberUseCase get() {
    // The repository is fetched on every get(), and every call returns a new use case object.
    return newInstance(dataRepositoryProvider.get());
  }

  public static CheckPhoneNumberUseCaseFactory create(
      Provider<PaymentRepository> dataRepositoryProvider) {
    return new CheckPhoneNumberUseCaseFactory(dataRepositoryProvider);
  }

  public static WelriTecPaymentsCheckPhoneNumberUseCase newInstance(
      PaymentRepository dataRepository) {
    return new WelriTecPaymentsCheckPhoneNumberUseCase(dataRepository);
  }
}
