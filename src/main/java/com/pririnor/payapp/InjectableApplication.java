/*
 * Application base that builds the app-wide dependency component on demand and injects the
 * concrete MainApplication from it. The component manager wraps a supplier that builds the
 * component with this application as its context module. generatedComponent reaches that component
 * through the manager, and injectOnce casts it to the MainApplicationInjector entry point.
 */
package com.pririnor.payapp;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager;

  /**
   * Guards injectOnce so fields are written at most once per instance; it is a plain flag with no
   * locking.
   */
  public boolean injected = false;

  public InjectableApplication() {
    this.componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerPayAppComponent.builder().applicationModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectableApplication.this))
                  .build();
        }
      });
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass that calls super first already has its
    // fields set when its own code continues.
    injectOnce();

    super.onCreate();
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;

      ((MainApplicationInjector) generatedComponent())
              .injectMembers((MainApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
