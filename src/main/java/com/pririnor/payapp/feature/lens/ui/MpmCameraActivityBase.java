/*
 * Adds Hilt field injection and view model support to an AppCompatActivity. Both constructors
 * register a context-available listener that calls inject(). inject() casts the lazily created
 * component to MpmCameraActivityComponent and hands this object, as MpmCameraActivity, to
 * injectMpmCameraActivity. One component manager backs injection, generatedComponent() and the
 * saved-state holder. A subclass onCreate must call super so the holder is fetched after the
 * activity is created, and onDestroy clears it.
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

public abstract class MpmCameraActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Written once under componentManagerLock; volatile makes that write visible to the unlocked
   * read.
   */
  public volatile ActivityComponentManager componentManagerField;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public MpmCameraActivityBase() {
    super();
    registerContextListener();
  }

  public MpmCameraActivityBase(int layoutId) {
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
    // The holder is stored for onDestroy, and the default creation extras are set only when it
    // reports itself invalid.
    if ((savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerField == null) {
      synchronized (componentManagerLock) {
        // This second test runs under the lock, so a thread that waited on the lock finds the
        // manager already built and reuses it.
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
    // The flag flips before the component call, so injection runs at most once per instance.
    if (!injected) {
    		injected = true;
    		((MpmCameraActivityComponent) generatedComponent()).injectMpmCameraActivity((MpmCameraActivity) UnsafeCasts.unsafeCast(this));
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
    // Only onCreate sets the holder, so a destroy without it skips the clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
