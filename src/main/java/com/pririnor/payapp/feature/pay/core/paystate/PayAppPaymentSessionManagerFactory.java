/*
 * Creates PayAppPaymentSessionManager objects from a DispatcherProvider and a ContextVibrator,
 * each looked up through its own Provider. create() wraps the two providers in a factory. get()
 * resolves both and passes them to newInstance in constructor order.
 */
package com.pririnor.payapp.feature.pay.core.paystate;

import app.di.factory.DispatcherProvider;
import app.util.ContextVibrator;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayAppPaymentSessionManagerFactory implements Factory<PayAppPaymentSessionManager> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  // Supplies the ContextVibrator that becomes the manager's second constructor argument, named
  // vibrationWrapper there.
  public final Provider<ContextVibrator> vibrationWrapperProvider;

  public PayAppPaymentSessionManagerFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ContextVibrator> vibrationWrapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.vibrationWrapperProvider = vibrationWrapperProvider;
  }

  @Override
  public PayAppPaymentSessionManager get() {
    // Resolves the dispatcher before the vibrator. A new manager is built on each call, with no
    // caching in this method.
    return newInstance(dispatcherProvider.get(), vibrationWrapperProvider.get());
  }

  public static PayAppPaymentSessionManagerFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ContextVibrator> vibrationWrapperProvider) {
    return new PayAppPaymentSessionManagerFactory(dispatcherProvider, vibrationWrapperProvider);
  }

  public static PayAppPaymentSessionManager newInstance(DispatcherProvider dispatcherProvider,
      ContextVibrator vibrationWrapper) {
    return new PayAppPaymentSessionManager(dispatcherProvider, vibrationWrapper);
  }
}
