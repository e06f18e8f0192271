/*
 * Base service that creates its ServiceComponentManager lazily and at most once. It injects
 * WearDataLayerService's fields at most once, at the start of onCreate and before the superclass
 * onCreate runs.
 */
package com.pririnor.payapp.wear;

import service.DaggerService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WearInjectingService extends DaggerService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentInstance;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject is called, so a nested call made during injection returns
      // without injecting a second time.
      injected = true;
      ((WearDataLayerServiceInjector) generatedComponent()).inject(
          UnsafeCasts.<WearDataLayerService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    injectIfNeeded();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile read lets later calls skip the lock, and the second check under componentLock
    // stops two racing threads from each creating a manager.
    if (componentInstance == null) {
      synchronized (componentLock) {
        if (componentInstance == null) {
          componentInstance = createComponent();
        }
      }
    }
    return componentInstance;
  }

  public ServiceComponentManager createComponent() {
    return new ServiceComponentManager(this);
  }
}
