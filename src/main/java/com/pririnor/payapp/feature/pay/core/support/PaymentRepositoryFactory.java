/*
 * Produces PaymentAccountCoordinator objects by combining the in-memory payment repository and the
 * payment preferences repository, each reached through a Provider. get() resolves the in-memory
 * repository first, then the preferences repository. It hands both to newInstance, which calls the
 * constructor.
 */
package com.pririnor.payapp.feature.pay.core.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentRepositoryFactory implements Factory<PaymentAccountCoordinator> {
  // Both fields refer to types that have their own Singleton-scoped factories in this package.
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public PaymentRepositoryFactory(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
  }

  @Override
  public PaymentAccountCoordinator get() {
    // No instance is kept here, so each call yields a new coordinator over whatever the two
    // providers return.
    return newInstance(paymentInMemoryRepositoryProvider.get(), paymentPreferencesRepositoryProvider.get());
  }

  public static PaymentRepositoryFactory create(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    return new PaymentRepositoryFactory(paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider);
  }

  public static PaymentAccountCoordinator newInstance(
      PaymentInMemoryRepository paymentInMemoryRepository,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    // The argument order matches the constructor: in-memory repository first, preferences
    // repository second.
    return new PaymentAccountCoordinator(paymentInMemoryRepository, paymentPreferencesRepository);
  }
}
