/*
 * Lets a widget-config activity subclass take part in Hilt injection. The constructor registers a
 * context-available listener that calls injectActivity, which injects the activity once through
 * the component held by the lazily built ActivityComponentManager. onCreate then takes the
 * manager's SavedStateHandleHolder and gives it the default ViewModel creation extras when it
 * reports itself invalid, and onDestroy clears that holder. The default ViewModel factory is
 * wrapped so ViewModels known to Hilt come from the activity's component.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MstLargeWidgetConfigActivityBase extends MstWidgetConfigBase implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder lifecycleComponent;

  /**
   * Created once by componentManager under lock; volatile so a thread that skips the lock still
   * sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManagerCache;

  public final Object lock = new Object();

  public boolean injected = false;

  public MstLargeWidgetConfigActivityBase() {
    super();
   // Registering here, before any lifecycle callback, means injection runs when the context
   // becomes available during onCreate, ahead of initViewModelLifecycle.
   registerContextListener();
   }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initViewModelLifecycle() {
    // Null until onCreate reaches this point, which is why onDestroy checks it before clearing.
    lifecycleComponent = componentManager().getSavedStateHandleHolder();
    if (lifecycleComponent.isInvalid()) {
      lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Returns the generated component of this activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }
  /**
   * Creates the {@link ActivityComponentManager} for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels without a Hilt binding are still built by the superclass factory passed in here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects {@link MstLargeWidgetConfigActivity} through the generated component, only once.
   */
  public void injectActivity() {
    if (!injected) {
      // Set before inject so a second context callback finds it true and skips injecting again.
      injected = true;
      ((MstLargeWidgetConfigActivityComponent) generatedComponent()).inject((MstLargeWidgetConfigActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelLifecycle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (lifecycleComponent != null) {
      lifecycleComponent.clear();
    }
  }
}
