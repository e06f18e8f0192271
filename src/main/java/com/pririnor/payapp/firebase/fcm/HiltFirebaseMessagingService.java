package com.pririnor.payapp.firebase.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Returns the component manager of this service, creating it on first use.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field lets the unlocked read see a fully built manager. The lock makes sure
    // only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Constructs the component manager instance for this service.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Returns the generated component held by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects the service's members once.
   */
  public void inject() {
    // The flag is set before injecting so a second call does nothing. It is not synchronized, so
    // it relies on calls coming from one thread.
    if (!injected) {
      injected = true;
      ((PayFirebaseMessagingServiceInjector) generatedComponent()).inject(((PayFirebaseMessagingService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set before
    // FirebaseMessagingService.onCreate runs.
    inject();
    super.onCreate();
  }
}
