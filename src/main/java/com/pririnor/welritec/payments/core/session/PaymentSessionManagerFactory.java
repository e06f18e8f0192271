/*
 * Builds a PaymentSessionManager from a single DispatcherProvider: get() asks the stored provider
 * for a dispatcher and passes it to newInstance, which calls the constructor. No scope is
 * recorded, so every get() from this factory yields a new session manager rather than a shared
 * one.
 */
package com.pririnor.welritec.payments.core.session;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentSessionManagerFactory implements Factory<PaymentSessionManager> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public PaymentSessionManagerFactory(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaymentSessionManager get() {
    // The dispatcher is resolved at call time, not when the factory is created.
    return newInstance(dispatcherProvider.get());
  }

  public static PaymentSessionManagerFactory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PaymentSessionManagerFactory(dispatcherProvider);
  }

  public static PaymentSessionManager newInstance(DispatcherProvider dispatcherProvider) {
    return new PaymentSessionManager(dispatcherProvider);
  }
}
