/*
 * Supplies PayOverseasRemoteDataSource objects built from a PayRemoteApi and a SecurityStatus.
 * Each dependency has its own provider field. get fetches both and passes them through newInstance
 * to the constructor. Callers holding both objects can call newInstance directly.
 */
package com.pririnor.payapp.feature.pay.core.data;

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
public final class PayOverseasRemoteDataSource_Factory implements Factory<PayOverseasRemoteDataSource> {
  // The field names describe an app API and a screen-security manager. The declared types,
  // PayRemoteApi and SecurityStatus, are what actually get injected.
  public final Provider<PayRemoteApi> payAppApiProvider;

  public final Provider<SecurityStatus> deviceScreenSecureManagerProvider;

  public PayOverseasRemoteDataSource_Factory(Provider<PayRemoteApi> payAppApiProvider,
      Provider<SecurityStatus> deviceScreenSecureManagerProvider) {
    this.payAppApiProvider = payAppApiProvider;
    this.deviceScreenSecureManagerProvider = deviceScreenSecureManagerProvider;
  }

  @Override
  public PayOverseasRemoteDataSource get() {
    // The API comes first and the security status second here. PayRemoteDataSource_Factory takes
    // the same two types in the opposite order, so keep each list matched to its own constructor.
    return newInstance(payAppApiProvider.get(), deviceScreenSecureManagerProvider.get());
  }

  public static PayOverseasRemoteDataSource_Factory create(
      Provider<PayRemoteApi> payAppApiProvider,
      Provider<SecurityStatus> deviceScreenSecureManagerProvider) {
    return new PayOverseasRemoteDataSource_Factory(payAppApiProvider, deviceScreenSecureManagerProvider);
  }

  // This method builds the data source with no providers, for callers that already have both
  // objects.
  public static PayOverseasRemoteDataSource newInstance(PayRemoteApi payAppApi,
      SecurityStatus deviceScreenSecureManager) {
    return new PayOverseasRemoteDataSource(payAppApi, deviceScreenSecureManager);
  }
}
