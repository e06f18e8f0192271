package com.pririnor.welritec.payments.ruleset.data;

import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider2;

/**
 * Dagger factory for the rule-set remote data source. No scope is listed, so each request builds a
 * new data source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecPaymentsRuleSetRemoteDataSourceFactory implements Factory<WelriTecPaymentsRuleSetRemoteDataSource> {
  public final Provider2<WelriTecPaymentsRuleSetApi> buildConfigProvider;

  public final Provider2<WelriTecPaymentsDeviceScreenSecureProvider> secureStoreProvider;

  public WelriTecPaymentsRuleSetRemoteDataSourceFactory(
      Provider2<WelriTecPaymentsRuleSetApi> buildConfigProvider,
      Provider2<WelriTecPaymentsDeviceScreenSecureProvider> secureStoreProvider) {
    this.buildConfigProvider = buildConfigProvider;
    this.secureStoreProvider = secureStoreProvider;
  }

  @Override
  public WelriTecPaymentsRuleSetRemoteDataSource get() {
    // Both providers are resolved here, on every call, not at construction. Nothing is cached or
    // null-checked.
    return newInstance(buildConfigProvider.get(), secureStoreProvider.get());
  }

  public static WelriTecPaymentsRuleSetRemoteDataSourceFactory create(
      Provider2<WelriTecPaymentsRuleSetApi> buildConfigProvider,
      Provider2<WelriTecPaymentsDeviceScreenSecureProvider> secureStoreProvider) {
    return new WelriTecPaymentsRuleSetRemoteDataSourceFactory(buildConfigProvider, secureStoreProvider);
  }

  /**
   * Argument order must match the data source constructor: the rule-set API first, then the
   * screen-secure provider.
   */
  public static WelriTecPaymentsRuleSetRemoteDataSource newInstance(
      WelriTecPaymentsRuleSetApi buildConfigProvider,
      WelriTecPaymentsDeviceScreenSecureProvider secureStoreProvider) {
    return new WelriTecPaymentsRuleSetRemoteDataSource(buildConfigProvider, secureStoreProvider);
  }
}
