package com.pririnor.payapp.firebase.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import nk0.o_2;

import vk0.i_2;

public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService implements vk0.d_2 {
  public volatile o_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Returns the component manager of this service, creating it on first use.
   */
  @Override
  public final o_2 M() {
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
  public o_2 createComponentManager() {
    return new o_2(this);
  }

  /**
   * Returns the generated component held by the component manager.
   */
  @Override
  public final Object c0() {
    return M().c0();
  }

  /**
   * Injects the service's members once.
   */
  public void inject() {
    // The flag is set before injecting so a second call does nothing. It is not synchronized, so
    // it relies on calls coming from one thread.
    if (!injected) {
      injected = true;
      ((PayFirebaseMessagingServiceInjector) c0()).inject(((PayFirebaseMessagingService) i_2.a(this)));
    }
  }

  @Override
  @a0.i_2
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set before
    // FirebaseMessagingService.onCreate runs.
    inject();
    super.onCreate();
  }
}
