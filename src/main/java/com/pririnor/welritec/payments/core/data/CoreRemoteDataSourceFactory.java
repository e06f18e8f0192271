/*
 * Creates WelriTecPelnoVexRemoteDataSource objects for Dagger by pairing a PaymentApi with a
 * WelriTecPaymentsDeviceScreenSecureProvider. The providers are stored at construction and queried
 * together in get(), and their results go through newInstance to the data source constructor.
 */
package com.pririnor.welritec.payments.core.data;

import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreRemoteDataSourceFactory implements Factory<WelriTecPelnoVexRemoteDataSource> {
  /**
   * Holds the PaymentApi source; its name matches the service parameter of newInstance.
   */
  public final Provider<PaymentApi> serviceProvider;

  public final Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider;

  public CoreRemoteDataSourceFactory(Provider<PaymentApi> serviceProvider,
      Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider) {
    this.serviceProvider = serviceProvider;
    this.secureProvider = secureProvider;
  }

  @Override
  public WelriTecPelnoVexRemoteDataSource get() {
    // Both dependencies are resolved on every call, and newInstance always uses new, so each get()
    // yields a distinct data source object.
    return newInstance(serviceProvider.get(), secureProvider.get());
  }

  public static CoreRemoteDataSourceFactory create(Provider<PaymentApi> serviceProvider,
      Provider<WelriTecPaymentsDeviceScreenSecureProvider> secureProvider) {
    return new CoreRemoteDataSourceFactory(serviceProvider, secureProvider);
  }

  public static WelriTecPelnoVexRemoteDataSource newInstance(PaymentApi service,
      WelriTecPaymentsDeviceScreenSecureProvider secure) {
    return new WelriTecPelnoVexRemoteDataSource(service, secure);
  }
}
