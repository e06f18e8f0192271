/*
 * Assembles a HandheldWearEventBus from four collaborators: a DispatcherProvider, a
 * DeviceRegistrationStore, a WearEventSender.Factory and a WearEventApi. The constructor stores
 * one Provider for each. get() asks each provider for a value in that order and passes the values
 * to newInstance(), which forwards them to the bus constructor in the same order. The Singleton
 * scope on the class is recorded as metadata only. The factory itself keeps no built bus, so each
 * get() makes a new one.
 */
package com.pririnor.payapp.common.eventbus;

import com.pririnor.payapp.common.wear.DeviceRegistrationStore;
import com.pririnor.payapp.core.wear.domain.WearEventApi;
import com.pririnor.payapp.core.wear.domain.WearEventSender;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HandheldWearEventBusFactory implements Factory<HandheldWearEventBus> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<DeviceRegistrationStore> registrationStoreProvider;

  public final Provider<WearEventSender.Factory> wearEventSenderFactoryProvider;

  public final Provider<WearEventApi> wearEventApiProvider;

  public HandheldWearEventBusFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceRegistrationStore> registrationStoreProvider,
      Provider<WearEventSender.Factory> wearEventSenderFactoryProvider,
      Provider<WearEventApi> wearEventApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.registrationStoreProvider = registrationStoreProvider;
    this.wearEventSenderFactoryProvider = wearEventSenderFactoryProvider;
    this.wearEventApiProvider = wearEventApiProvider;
  }

  @Override
  public HandheldWearEventBus get() {
    // Each provider is read once per call, so every bus gets whatever those providers return at
    // that moment.
    return newInstance(dispatcherProvider.get(), registrationStoreProvider.get(), wearEventSenderFactoryProvider.get(), wearEventApiProvider.get());
  }

  public static HandheldWearEventBusFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceRegistrationStore> registrationStoreProvider,
      Provider<WearEventSender.Factory> wearEventSenderFactoryProvider,
      Provider<WearEventApi> wearEventApiProvider) {
    return new HandheldWearEventBusFactory(dispatcherProvider, registrationStoreProvider, wearEventSenderFactoryProvider, wearEventApiProvider);
  }

  /**
   * Takes already resolved values, so a caller holding the four objects can build a bus directly
   * without providers.
   */
  public static HandheldWearEventBus newInstance(DispatcherProvider dispatcherProvider,
      DeviceRegistrationStore registrationStore, WearEventSender.Factory wearEventSenderFactory,
      WearEventApi wearEventApi) {
    return new HandheldWearEventBus(dispatcherProvider, registrationStore, wearEventSenderFactory, wearEventApi);
  }
}
