/*
 * Builds the transport event bus for Dagger from a single app coroutine scope: get() pulls the
 * scope from its provider and passes it to newInstance, which calls the bus constructor, so each
 * get() call yields a new bus.
 */
package com.pririnor.welritec.payments.transport.eventbus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import app.scope.AppCoroutineScope;

/**
 * The Singleton scope name recorded here is metadata only; this factory keeps no instance and does
 * no caching itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TransportEventBusFactory implements Factory<TransportEventBus> {
  public final Provider<AppCoroutineScope> sourceProvider;

  public TransportEventBusFactory(Provider<AppCoroutineScope> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TransportEventBus get() {
    return newInstance(sourceProvider.get());
  }

  public static TransportEventBusFactory create(Provider<AppCoroutineScope> sourceProvider) {
    return new TransportEventBusFactory(sourceProvider);
  }

  public static TransportEventBus newInstance(AppCoroutineScope appCoroutineScope) {
    return new TransportEventBus(appCoroutineScope);
  }
}
