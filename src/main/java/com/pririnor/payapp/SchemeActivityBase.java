package com.pririnor.payapp;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import nk0.n;

import vk0.i_2;

/**
 * This is the base for SchemeActivity. Both constructors register the context-available listener,
 * which is where injection starts.
 */
public abstract class SchemeActivityBase extends d0.c_2 implements vk0.d_2 {
  public volatile nk0.a_2 componentManager;

  public n viewModelHolder;

  public SchemeActivityBase() {
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(
            new w.d_2() {
              @Override
              public void a(Context context) {
                injectOnce();
              }
            });
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  private void initSavedState() {
    viewModelHolder = M().b();
    if (viewModelHolder.c()) {
      viewModelHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  public final Object componentLock = new Object();

  /**
   * Plain field, not volatile; injectOnce is expected on a single thread.
   */
  public boolean injected = false;

  public nk0.a_2 createComponentManager() {
    return new nk0.a_2(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant listener call does nothing.
      injected = true;
      ((SchemeActivityInjector) c0())
              .injectActivity((SchemeActivity) i_2.a(this));
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final nk0.a_2 M() {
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

  @a0.i_2
  @Override
  public void onCreate(@a0.o0_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, because it reads the default view model creation extras.
    initSavedState();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null when onCreate never reached initSavedState; the check avoids a NullPointerException on
    // destroy.
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }

  public SchemeActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    // Without this, activities built with a layout id would never be injected.
    setupContextListener();
  }
}
