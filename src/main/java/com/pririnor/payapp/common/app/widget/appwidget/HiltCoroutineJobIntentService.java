/*
 * Base JobIntentService that creates a ServiceComponentManager on first use and uses it to inject
 * its subclass. onCreate() runs inject() before super.onCreate(), so injected fields are set
 * before the JobIntentService setup runs. inject() casts the component to
 * CoroutineJobIntentServiceEntryPoint and applies it to this object at most once.
 */
package com.pririnor.payapp.common.app.widget.appwidget;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCoroutineJobIntentService extends JobIntentService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked read in componentManager() sees a fully constructed manager.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the entry point runs, so a repeated inject() call returns without injecting again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked: the unlocked read skips the lock once the manager exists, and the second
    // check inside the lock keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      CoroutineJobIntentServiceEntryPoint entryPoint = (CoroutineJobIntentServiceEntryPoint) generatedComponent();
      CoroutineJobIntentService owner = (CoroutineJobIntentService) UnsafeCasts.unsafeCast(this);
      entryPoint.injectService(owner);
    }
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
