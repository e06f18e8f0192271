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

/**
 * Connects MembershipSmallWidgetConfigActivity to Hilt in the same way as the large-widget base. A
 * listener added in the constructor injects fields once the context is available, and one
 * ActivityComponentManager is created per activity on first use. onCreate prepares the saved-state
 * holder that Hilt's view model factory relies on, and onDestroy clears it. The injected flag
 * means injection runs only once.
 */
public abstract class SmallWidgetConfigActivityBase extends MembershipWidgetConfigBase implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread reading it without the lock sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stops a second listener callback or a direct call from injecting the fields again.
   */
  public boolean injected = false;

  /**
   * Set in onCreate. It can still be null in onDestroy if the activity is destroyed before
   * onCreate sets it.
   */
  public SavedStateHandleHolder viewModelHandle;

  public SmallWidgetConfigActivityBase() {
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
    // When the holder has no creation extras yet, the activity's defaults are supplied before any
    // view model backed by a SavedStateHandle is built.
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
    // View models in Hilt's map are built from the component, and anything else goes to the
    // wrapped platform factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a nested inject call during injection does
      // nothing.
      injected = true;
      ((SmallWidgetConfigActivityInjector) generatedComponent()).injectSmallWidgetConfigActivity(UnsafeCasts.unsafeCast(this));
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
      // Clears the holder when the activity is destroyed, so its saved state does not outlive the
      // activity.
      viewModelHandle.clear();
    }
  }
}
