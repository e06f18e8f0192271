/*
 * Produces PayRemoteDataSource objects from four dependencies: a SecurityStatus, a PayRemoteApi, a
 * PaymentHistoryApi and a DevSettingProvider. Each dependency has its own provider field, set once
 * in the constructor. get reads every provider and forwards the values in the same order through
 * newInstance to the data source's constructor. create is a static wrapper around the constructor.
 */
package com.pririnor.payapp.feature.pay.core.data;

import app.devsettings.DevSettingProvider;
import com.pririnor.payapp.core.secure.SecurityStatus;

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
public final class PayRemoteDataSource_Factory implements Factory<PayRemoteDataSource> {
  // The security status comes first here, whereas PayOverseasRemoteDataSource_Factory puts the API
  // first. Keep this order tied to PayRemoteDataSource's own constructor, not to the other
  // factory.
  public final Provider<SecurityStatus> deviceScreenSecureManagerProvider;

  public final Provider<PayRemoteApi> payAppApiProvider;

  public final Provider<PaymentHistoryApi> paymentHistoryApiProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public PayRemoteDataSource_Factory(Provider<SecurityStatus> deviceScreenSecureManagerProvider,
      Provider<PayRemoteApi> payAppApiProvider,
      Provider<PaymentHistoryApi> paymentHistoryApiProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    this.deviceScreenSecureManagerProvider = deviceScreenSecureManagerProvider;
    this.payAppApiProvider = payAppApiProvider;
    this.paymentHistoryApiProvider = paymentHistoryApiProvider;
    this.devSettingProvider = devSettingProvider;
  }

  @Override
  public PayRemoteDataSource get() {
    // Every call fetches all four dependencies again and builds a new data source. Because the
    // four types all differ, a wrong order here would fail to compile rather than inject the wrong
    // object.
    return newInstance(deviceScreenSecureManagerProvider.get(), payAppApiProvider.get(), paymentHistoryApiProvider.get(), devSettingProvider.get());
  }

  public static PayRemoteDataSource_Factory create(
      Provider<SecurityStatus> deviceScreenSecureManagerProvider,
      Provider<PayRemoteApi> payAppApiProvider,
      Provider<PaymentHistoryApi> paymentHistoryApiProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    return new PayRemoteDataSource_Factory(deviceScreenSecureManagerProvider, payAppApiProvider, paymentHistoryApiProvider, devSettingProvider);
  }

  // Callers that already hold the four objects can build the data source with this method, with no
  // providers needed.
  public static PayRemoteDataSource newInstance(SecurityStatus deviceScreenSecureManager,
      PayRemoteApi payAppApi, PaymentHistoryApi paymentHistoryApi,
      DevSettingProvider devSettingProvider) {
    return new PayRemoteDataSource(deviceScreenSecureManager, payAppApi, paymentHistoryApi, devSettingProvider);
  }
}
