/*
 * Supplies MpmRemoteDataSource to the Dagger graph. get() takes one value each from the MPM API,
 * UnionPay overseas API and device screen secure providers and passes them, in that order, through
 * newInstance to the constructor. No scope is recorded, so each get() builds a new data source.
 */
package com.pririnor.welritec.payments.mpm.data;

import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MpmRemoteDataSourceFactory implements Factory<MpmRemoteDataSource> {
  public final dagger.internal.Provider<mpm.MpmApi> apiServiceProvider;

  // Named configProvider, but it supplies the MpmUnionPayOverseasApi value that becomes the
  // constructor's second argument.
  public final dagger.internal.Provider<mpm.MpmUnionPayOverseasApi> configProvider;

  // Typed to the secure provider interface, so whichever implementation the graph binds is the one
  // passed in.
  public final dagger.internal.Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider;

  public MpmRemoteDataSourceFactory(dagger.internal.Provider<mpm.MpmApi> apiServiceProvider,
      dagger.internal.Provider<mpm.MpmUnionPayOverseasApi> configProvider,
      dagger.internal.Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
    this.secureProvider = secureProvider;
  }

  @Override
  public MpmRemoteDataSource get() {
    // Providers are asked in field order, and a null from any of them reaches the constructor
    // unchecked.
    return newInstance(apiServiceProvider.get(), configProvider.get(), secureProvider.get());
  }

  public static MpmRemoteDataSourceFactory create(dagger.internal.Provider<mpm.MpmApi> apiServiceProvider,
      dagger.internal.Provider<mpm.MpmUnionPayOverseasApi> configProvider,
      dagger.internal.Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider) {
    return new MpmRemoteDataSourceFactory(apiServiceProvider, configProvider, secureProvider);
  }

  public static MpmRemoteDataSource newInstance(mpm.MpmApi apiService,
      mpm.MpmUnionPayOverseasApi config, WelriTecPaymentsDeviceScreenSecureProvider secure) {
    return new MpmRemoteDataSource(apiService, config, secure);
  }
}
