/*
 * Supplies AsymmetricCipherSuit to Dagger, built from a DispatcherProvider that is read from the
 * injected provider on each get(). The Singleton scope metadata marks the binding for one shared
 * instance per component. This class keeps no cached instance of its own, and every get()
 * constructs a new suit.
 */
package com.pririnor.payapp.core.secure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.di.factory.DispatcherProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AsymmetricCipherSuitFactory implements Factory<AsymmetricCipherSuit> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public AsymmetricCipherSuitFactory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AsymmetricCipherSuit get() {
    // Both get() and direct callers go through newInstance, so there is a single constructor call
    // site.
    return newInstance(dispatcherProvider.get());
  }

  public static AsymmetricCipherSuitFactory create(Provider<DispatcherProvider> dispatcherProvider) {
    return new AsymmetricCipherSuitFactory(dispatcherProvider);
  }

  public static AsymmetricCipherSuit newInstance(DispatcherProvider dispatcherProvider) {
    return new AsymmetricCipherSuit(dispatcherProvider);
  }
}
