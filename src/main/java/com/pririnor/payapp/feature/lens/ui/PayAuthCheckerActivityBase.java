/*
 * Adds Hilt field injection and view model support to an AppCompatActivity for
 * PayAuthCheckerActivity. A context-available listener registered in either constructor calls
 * inject(). inject() asks the lazily created activity component, cast to
 * PayAuthCheckerActivityComponent, to inject this object. The same component manager serves
 * generatedComponent() and supplies the SavedStateHandleHolder, which onCreate primes after
 * super.onCreate and onDestroy clears.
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

public abstract class PayAuthCheckerActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * The volatile field and componentManagerLock together give double-checked lazy creation: one
   * manager per activity even if threads race.
   */
  public volatile ActivityComponentManager componentManagerField;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public PayAuthCheckerActivityBase() {
    super();
    registerContextListener();
  }

  public PayAuthCheckerActivityBase(int layoutId) {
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
    // An invalid holder is given the activity's default creation extras, and a valid one is left
    // as it is.
    if ((savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Fast path that skips locking once the manager exists.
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
    // Setting the flag first means a second context-available callback skips injection.
    if (!injected) {
    		injected = true;
    		((PayAuthCheckerActivityComponent) generatedComponent()).injectPayAuthCheckerActivity((PayAuthCheckerActivity) UnsafeCasts.unsafeCast(this));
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
    // The null check covers a destroy that never reached initSavedStateHandle.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
