/*
 * Base activity that injects NPayExQrBridgeActivity's members through Hilt once a context becomes
 * available. The component manager is created lazily behind a double-checked lock and shared by
 * injection and view-model setup. onCreate fetches the saved-state holder from the manager and
 * seeds it with the default creation extras, and onDestroy clears it. The default view-model
 * factory is routed through Hilt so injected view models can be built.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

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

public abstract class NPayExQrBridgeActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Called from both constructors, so injection is wired up whichever constructor a subclass uses.
   */
  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public NPayExQrBridgeActivityBase() {
    setupContextListener();
  }

  // Hands the default creation extras to the saved-state holder while it is invalid.
  private void initViewModel() {
    activityComponentManager = componentManager().getSavedStateHandleHolder();
    // Extras are handed over only while the holder reports itself invalid; a holder that is
    // already valid keeps its state.
    if (activityComponentManager.isInvalid()) {
      activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public SavedStateHandleHolder activityComponentManager;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The volatile field lets later calls skip the lock. The second null check inside the lock
      // stops two threads from each creating a manager.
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

  public void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a second context callback, or a re-entrant call, does
      // nothing.
      injected = true;
      ((NPayExQrBridgeActivityComponent) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));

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
    initViewModel();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null if onCreate never reached initViewModel, and this check keeps
    // onDestroy from failing in that case.
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }

  }

  public NPayExQrBridgeActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    setupContextListener();
  }
}
