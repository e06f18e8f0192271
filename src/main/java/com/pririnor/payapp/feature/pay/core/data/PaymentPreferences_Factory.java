/*
 * Produces a PayLocalDataSource backed by a PaymentPreferencesRepository. The factory's only state
 * is the repository provider set in the constructor. get reads it and passes the repository
 * through newInstance to the data source's constructor.
 */
package com.pririnor.payapp.feature.pay.core.data;

import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentPreferences_Factory implements Factory<PayLocalDataSource> {
  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public PaymentPreferences_Factory(
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
  }

  @Override
  public PayLocalDataSource get() {
    // A new PayLocalDataSource comes back on each call. Whether they all share one preferences
    // repository depends on that provider's binding.
    return newInstance(paymentPreferencesRepositoryProvider.get());
  }

  public static PaymentPreferences_Factory create(
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    return new PaymentPreferences_Factory(paymentPreferencesRepositoryProvider);
  }

  // Code that already holds a PaymentPreferencesRepository can build the data source with this
  // method, without a provider.
  public static PayLocalDataSource newInstance(
      PaymentPreferencesRepository paymentPreferencesRepository) {
    return new PayLocalDataSource(paymentPreferencesRepository);
  }
}
