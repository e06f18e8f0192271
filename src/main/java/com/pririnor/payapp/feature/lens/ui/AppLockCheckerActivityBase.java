/*
 * Adds Hilt field injection and view model support to an activity built on host.AuthHost. Each
 * constructor registers a context-available listener that runs inject(). inject() casts the lazily
 * built activity component to AppLockCheckerActivityInjector and passes this object to it, cast to
 * AppLockCheckerActivity. A single component manager feeds injection, generatedComponent() and the
 * saved-state holder. Subclasses must call super.onCreate so the holder is primed, and onDestroy
 * clears it.
 */
package com.pririnor.payapp.feature.lens.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AppLockCheckerActivityBase extends host.AuthHost implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the unlocked null test in componentManager() sees a manager that another
   * thread has published.
   */
  public volatile ActivityComponentManager componentManagerField;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public AppLockCheckerActivityBase() {
    super();
    registerContextListener();
  }

  public AppLockCheckerActivityBase(int layoutId) {
    super(layoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // The holder is kept in a field so onDestroy can clear it, and only an invalid holder is given
    // the default creation extras.
    if ((savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the repeated test inside the lock keeps two racing threads from
    // building two managers.
    if (componentManagerField == null) {
      synchronized (componentManagerLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set before injecting, so a repeated callback or a direct call does nothing.
    if (!injected) {
    		injected = true;
    		((AppLockCheckerActivityInjector) generatedComponent()).inject((AppLockCheckerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
