/*
 * Provides the nested type WearEventSender.Factory to Dagger by combining the application Context
 * with a WearEventApi. Each get() reads both providers and passes them to newInstance, which
 * constructs the nested factory. No scope is recorded, so a new WearEventSender.Factory comes back
 * for every request.
 */
package com.pririnor.payapp.core.wear.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WearEventSenderFactory implements Factory<WearEventSender.Factory> {
  public final Provider<Context> contextProvider;

  /**
   * Holds the WearEventApi binding, whatever the component maps that type to.
   */
  public final Provider<WearEventApi> wearEventStoreProvider;

  public WearEventSenderFactory(Provider<Context> contextProvider,
      Provider<WearEventApi> wearEventStoreProvider) {
    this.contextProvider = contextProvider;
    this.wearEventStoreProvider = wearEventStoreProvider;
  }

  @Override
  public WearEventSender.Factory get() {
    // The Context is resolved before the event API because Java evaluates arguments left to right.
    return newInstance(contextProvider.get(), wearEventStoreProvider.get());
  }

  public static WearEventSenderFactory create(Provider<Context> contextProvider,
      Provider<WearEventApi> wearEventStoreProvider) {
    return new WearEventSenderFactory(contextProvider, wearEventStoreProvider);
  }

  public static WearEventSender.Factory newInstance(Context context,
      WearEventApi wearEventStore) {
    return new WearEventSender.Factory(context, wearEventStore);
  }
}
