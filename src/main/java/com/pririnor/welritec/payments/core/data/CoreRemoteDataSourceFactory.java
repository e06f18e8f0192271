package com.pririnor.welritec.payments.core.data;

import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import provider.Provider2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreRemoteDataSourceFactory implements Factory<WelriTecPelnoVexRemoteDataSource> {
  public final Provider2<PaymentApi> serviceProvider;

  public final Provider2<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider;

  public CoreRemoteDataSourceFactory(Provider2<PaymentApi> serviceProvider,
      Provider2<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider) {
    this.serviceProvider = serviceProvider;
    this.secureProvider = secureProvider;
  }

  @Override
  public WelriTecPelnoVexRemoteDataSource get() {
    return newInstance(serviceProvider.get(), secureProvider.get());
  }

  public static CoreRemoteDataSourceFactory create(Provider2<PaymentApi> serviceProvider,
      Provider2<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider) {
    return new CoreRemoteDataSourceFactory(serviceProvider, secureProvider);
  }

  /**
   * Parameter order matches the data source constructor: service first, then the security
   * provider.
   */
  public static WelriTecPelnoVexRemoteDataSource newInstance(PaymentApi service,
      WelriTecPaymentsDeviceScreenSecureProvider secure) {
    return new WelriTecPelnoVexRemoteDataSource(service, secure);
  }
}
