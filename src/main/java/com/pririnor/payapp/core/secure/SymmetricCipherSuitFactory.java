/*
 * Supplies SymmetricCipherSuit to Dagger, constructed with the DispatcherProvider returned by the
 * injected provider. The binding carries Singleton scope metadata, but nothing here stores the
 * result. Each get() calls the provider and then newInstance, which returns a new suit.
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
public final class SymmetricCipherSuitFactory implements Factory<SymmetricCipherSuit> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public SymmetricCipherSuitFactory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SymmetricCipherSuit get() {
    // The dispatcher source is resolved at call time, not when the factory is constructed.
    return newInstance(dispatcherProvider.get());
  }

  public static SymmetricCipherSuitFactory create(Provider<DispatcherProvider> dispatcherProvider) {
    return new SymmetricCipherSuitFactory(dispatcherProvider);
  }

  public static SymmetricCipherSuit newInstance(DispatcherProvider dispatcherProvider) {
    return new SymmetricCipherSuit(dispatcherProvider);
  }
}
