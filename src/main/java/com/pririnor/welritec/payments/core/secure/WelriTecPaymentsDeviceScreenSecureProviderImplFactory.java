/*
 * Assembles the device screen secure provider from four dependencies, all taken from Dagger
 * providers: a Context, a SIM subscription provider, the FDS tracking info provider and a country
 * provider. get() reads each provider once, in that order, and passes the results to newInstance,
 * which forwards them unchanged to the constructor. The argument order in newInstance must
 * therefore match the constructor's parameter order exactly.
 */
package com.pririnor.welritec.payments.core.secure;

import android.content.Context;

import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;
import app.telephony.sim.SimSubscriptionProvider;

/**
 * Builds WelriTecPaymentsDeviceScreenSecureProviderImpl. This factory is unscoped, so each get()
 * call creates a new instance. The FDS tracking info provider it receives carries singleton scope
 * metadata in its own factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelriTecPaymentsDeviceScreenSecureProviderImplFactory implements Factory<WelriTecPaymentsDeviceScreenSecureProviderImpl> {
  public final Provider<Context> contextProvider;

  // Named deviceInfoProvider but typed as SimSubscriptionProvider; its value goes into the second
  // constructor slot.
  public final Provider<SimSubscriptionProvider> deviceInfoProvider;

  // This factory only calls get() on this Provider, so whether repeated get() calls share one
  // tracking info provider depends on how the Provider is bound.
  public final Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProviderProvider;

  // Despite its name, this field supplies a WelriTecPaymentsCountryProvider.
  public final Provider<WelriTecPaymentsCountryProvider> secureHelperProvider;

  public WelriTecPaymentsDeviceScreenSecureProviderImplFactory(
      Provider<Context> contextProvider,
      Provider<SimSubscriptionProvider> deviceInfoProvider,
      Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProviderProvider,
      Provider<WelriTecPaymentsCountryProvider> secureHelperProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.fdsTrackingInfoProviderProvider = fdsTrackingInfoProviderProvider;
    this.secureHelperProvider = secureHelperProvider;
  }

  @Override
  public WelriTecPaymentsDeviceScreenSecureProviderImpl get() {
    // The four providers are asked left to right. An exception from one stops the later ones from
    // being asked, and no instance is made.
    return newInstance(contextProvider.get(), deviceInfoProvider.get(), fdsTrackingInfoProviderProvider.get(), secureHelperProvider.get());
  }

  public static WelriTecPaymentsDeviceScreenSecureProviderImplFactory create(
      Provider<Context> contextProvider,
      Provider<SimSubscriptionProvider> deviceInfoProvider,
      Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProviderProvider,
      Provider<WelriTecPaymentsCountryProvider> secureHelperProvider) {
    return new WelriTecPaymentsDeviceScreenSecureProviderImplFactory(contextProvider, deviceInfoProvider, fdsTrackingInfoProviderProvider, secureHelperProvider);
  }

  // Parameter names mirror the field names, so deviceInfoProvider and secureHelper here hold a
  // SimSubscriptionProvider and a country provider.
  public static WelriTecPaymentsDeviceScreenSecureProviderImpl newInstance(Context context,
      SimSubscriptionProvider deviceInfoProvider,
      WelriTecPaymentsFdsTrackingInfoProvider fdsTrackingInfoProvider,
      WelriTecPaymentsCountryProvider secureHelper) {
    return new WelriTecPaymentsDeviceScreenSecureProviderImpl(context, deviceInfoProvider, fdsTrackingInfoProvider, secureHelper);
  }
}
