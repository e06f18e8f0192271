package com.pririnor.payapp.common.app.widget.appwidget;

import activity.listeners.s_2;

import nk0.o_2;

import vk0.d_2;
import vk0.i_2;

/**
 * Base for the service. It lazily creates its component manager and injects fields once, before
 * the superclass's onCreate.
 */
public abstract class HiltCoroutineJobIntentService extends s_2 implements d_2 {
  /**
   * Volatile so the double-checked read in M() sees a fully constructed manager.
   */
  public volatile o_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object c0() {
    return M().c0();
  }

  @Override
  public final o_2 M() {
    // Double-checked locking. Only the first caller to pass the inner check creates the manager,
    // and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public o_2 createComponentManager() {
    return new o_2(this);
  }

  public void inject() {
    // The flag is set before injecting. If injection throws, it is not retried on a later call.
    if (!injected) {
      injected = true;
      CoroutineJobIntentServiceEntryPoint entryPoint = (CoroutineJobIntentServiceEntryPoint) c0();
      CoroutineJobIntentService owner = (CoroutineJobIntentService) i_2.a(this);
      entryPoint.injectService(owner);
    }
  }

  @a0.i_2
  @Override
  public void onCreate() {
    // Must run before super.onCreate() so injected fields are set before any creation logic in the
    // superclass chain.
    inject();
    super.onCreate();
  }
}
