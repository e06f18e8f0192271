/*
 * AppCompat activity base that lazily builds a per-activity dependency component and injects the
 * concrete SchemeActivity through the SchemeActivityInjector entry point. Both constructors
 * register a context-available listener that triggers injectOnce. onCreate then takes the
 * saved-state holder from the component manager, and onDestroy clears it. The default view model
 * factory is wrapped so Hilt view models resolve through this component.
 */
package com.pririnor.payapp;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class SchemeActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager never sees a partly built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public SavedStateHandleHolder viewModelHolder;

  public SchemeActivityBase() {
    setupContextListener();
  }

  private void setupContextListener() {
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

  private void initSavedState() {
    viewModelHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder receives this activity's default creation extras, so view model saved
    // state can be created from them.
    if (viewModelHolder.isInvalid()) {
      viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final Object componentLock = new Object();

  /**
   * Set by injectOnce before it injects and never reset, so each instance is injected once.
   */
  public boolean injected = false;

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((SchemeActivityInjector) generatedComponent())
              .injectActivity((SchemeActivity) UnsafeCasts.unsafeCast(this));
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
    // Needs the component manager, which componentManager creates on first use if injection has
    // not already done so.
    initSavedState();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Skips clearing when initSavedState never assigned the holder.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  public SchemeActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    setupContextListener();
  }
}
