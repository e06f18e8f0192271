/*
 * Connects MembershipLargeWidgetConfigActivity to Hilt. The constructor registers a
 * context-available listener, so field injection runs once the activity has a context. The
 * listener builds one ActivityComponentManager per activity on first use, and default view model
 * creation goes through Hilt's activity factory. onCreate takes the saved-state holder from that
 * manager and gives it default creation extras when it is invalid, and onDestroy clears the
 * holder.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LargeWidgetConfigActivityBase extends MembershipWidgetConfigBase implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that passes the unlocked null check in componentManager sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps the cast-and-inject step to a single run, even if the context listener fires more than
   * once.
   */
  public boolean injected = false;

  /**
   * Assigned in onCreate. It stays null if the activity is destroyed before onCreate sets it,
   * which is why onDestroy checks for null.
   */
  public SavedStateHandleHolder viewModelHandle;

  public LargeWidgetConfigActivityBase() {
    initHiltInternal();
  }

  private void initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initViewModel() {
    viewModelHandle = componentManager().getSavedStateHandleHolder();
    // An invalid holder has no creation extras yet, so it receives the activity's defaults before
    // any view model backed by a SavedStateHandle is created.
    if (viewModelHandle.isInvalid()) {
      viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Creates the component manager once, using double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory: view models bound in Hilt's map come from the component,
    // and all others fall back to the wrapped default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject during injection returns
      // without injecting a second time.
      injected = true;
      ((LargeWidgetConfigActivityInjector) generatedComponent()).injectLargeWidgetConfigActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @androidx.annotation.CallSuper()
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModel();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelHandle != null) {
      // Releases the holder's saved state together with the activity.
      viewModelHandle.clear();
    }
  }
}
