/*
 * Activity base that lazily creates a per-activity dependency component and injects the concrete
 * MainActivity from it. Each constructor registers a context-available listener that calls
 * injectOnce, which casts the component to the MainActivityInjector entry point. onCreate takes
 * the saved-state holder from the component manager, and onDestroy clears it. The default view
 * model factory is wrapped so Hilt view models resolve through this component.
 */
package com.pririnor.payapp;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class MainActivityBase extends host.AuthHost implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that passes the unlocked null check sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public SavedStateHandleHolder viewModelHolder;

  public MainActivityBase() {
    // Registered at construction, so injection is tied to the context becoming available rather
    // than to a later lifecycle method.
    setupContextListener();
  }

  public final void setupContextListener() {
    addOnContextAvailableListener(
            new androidx.activity.contextaware.OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                injectOnce();
              }
            });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void initSavedState() {
    viewModelHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder is given this activity's default creation extras, so saved-state handles
    // for view models can be built from them.
    if (viewModelHolder.isInvalid()) {
      viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Overridable hook, called only by componentManager while the field is still null.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection does not
      // inject a second time.
      injected = true;
      ((MainActivityInjector) generatedComponent())
              .inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedState();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The null check skips clearing when initSavedState never assigned the holder.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  public MainActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    setupContextListener();
  }
}
