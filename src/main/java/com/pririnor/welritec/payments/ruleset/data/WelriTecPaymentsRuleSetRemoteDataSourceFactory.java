/*
 * Builds WelriTecPaymentsRuleSetRemoteDataSource objects for dependency injection from two
 * providers: a rule-set API and a device screen secure provider. create() only stores the
 * providers. get() resolves both and passes them to newInstance, which calls the constructor with
 * the API first and the secure provider second.
 */
package com.pririnor.welritec.payments.ruleset.data;

import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecPaymentsRuleSetRemoteDataSourceFactory implements Factory<WelriTecPaymentsRuleSetRemoteDataSource> {
  /**
   * Supplies the WelriTecPaymentsRuleSetApi, which is passed as the first constructor argument.
   */
  public final Provider<WelriTecPaymentsRuleSetApi> buildConfigProvider;

  /**
   * Supplies the WelriTecPaymentsDeviceScreenSecureProvider, which is passed second.
   */
  public final Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureStoreProvider;

  public WelriTecPaymentsRuleSetRemoteDataSourceFactory(
      Provider<WelriTecPaymentsRuleSetApi> buildConfigProvider,
      Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureStoreProvider) {
    this.buildConfigProvider = buildConfigProvider;
    this.secureStoreProvider = secureStoreProvider;
  }

  @Override
  public WelriTecPaymentsRuleSetRemoteDataSource get() {
    // Both providers are read again on every call, and newInstance always uses new, so each get()
    // returns a fresh data source.
    return newInstance(buildConfigProvider.get(), secureStoreProvider.get());
  }

  public static WelriTecPaymentsRuleSetRemoteDataSourceFactory create(
      Provider<WelriTecPaymentsRuleSetApi> buildConfigProvider,
      Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureStoreProvider) {
    return new WelriTecPaymentsRuleSetRemoteDataSourceFactory(buildConfigProvider, secureStoreProvider);
  }

  public static WelriTecPaymentsRuleSetRemoteDataSource newInstance(
      WelriTecPaymentsRuleSetApi buildConfigProvider,
      WelriTecPaymentsDeviceScreenSecureProvider secureStoreProvider) {
    return new WelriTecPaymentsRuleSetRemoteDataSource(buildConfigProvider, secureStoreProvider);
  }
}
