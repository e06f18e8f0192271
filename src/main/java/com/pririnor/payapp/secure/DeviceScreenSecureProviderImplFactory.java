/*
 * Dagger factory for DeviceScreenSecureProviderImpl. The three providers are stored at
 * construction, and get() reads each one once and passes the results to newInstance. newInstance
 * calls the constructor in the order context, SIM subscription provider, location retriever. The
 * factory keeps no instance itself, so every get() builds a new object; the annotation only
 * records Singleton scope.
 */
package com.pririnor.payapp.secure;

import android.content.Context;

import app.telephony.sim.SimSubscriptionProvider;

import com.pririnor.payapp.common.app.location.LocationRetriever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceScreenSecureProviderImplFactory implements Factory<DeviceScreenSecureProviderImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<SimSubscriptionProvider> simSubscriptionProvider;

  public final Provider<LocationRetriever> locationRetrieverProvider;

  public DeviceScreenSecureProviderImplFactory(Provider<Context> contextProvider,
      Provider<SimSubscriptionProvider> simSubscriptionProvider,
      Provider<LocationRetriever> locationRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.simSubscriptionProvider = simSubscriptionProvider;
    this.locationRetrieverProvider = locationRetrieverProvider;
  }

  @Override
  public DeviceScreenSecureProviderImpl get() {
    return newInstance(contextProvider.get(), simSubscriptionProvider.get(), locationRetrieverProvider.get());
  }

  public static DeviceScreenSecureProviderImplFactory create(
      Provider<Context> contextProvider, Provider<SimSubscriptionProvider> simSubscriptionProvider,
      Provider<LocationRetriever> locationRetrieverProvider) {
    return new DeviceScreenSecureProviderImplFactory(contextProvider, simSubscriptionProvider, locationRetrieverProvider);
  }

  /**
   * Static path for a caller that already holds the three dependencies; the argument order must
   * match the constructor.
   */
  public static DeviceScreenSecureProviderImpl newInstance(Context context,
      SimSubscriptionProvider simSubscriptionProvider, LocationRetriever locationRetriever) {
    return new DeviceScreenSecureProviderImpl(context, simSubscriptionProvider, locationRetriever);
  }
}
