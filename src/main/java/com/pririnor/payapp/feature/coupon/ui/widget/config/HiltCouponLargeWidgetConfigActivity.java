/*
 * Base activity that gives CouponLargeWidgetConfigActivity Hilt injection and Hilt view model
 * creation. A listener registered in the constructor injects the activity once its context becomes
 * available. The component manager behind that injection is created lazily under a lock and shared
 * with generatedComponent(). onCreate then takes the saved state handle holder from the manager,
 * and onDestroy clears it.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCouponLargeWidgetConfigActivity extends CouponWidgetConfigBaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  /**
   * Guards injectActivity so fields are injected at most once per activity instance.
   */
  public boolean injected = false;

  public HiltCouponLargeWidgetConfigActivity() {
    // Registered in the constructor so injection runs when the context becomes available, before
    // subclass code placed after super.onCreate reads injected fields.
    this.addContextListener();
  }

  private void addContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltCouponLargeWidgetConfigActivity.this.injectActivity();
      }
    });
  }

  private void initComponentManager() {
    this.componentManager = this.componentManager().getSavedStateHandleHolder();
    // An invalid holder gets the default creation extras, so saved state handles can be built for
    // Hilt view models.
    if (this.componentManager.isInvalid()) {
      this.componentManager.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to provide a custom component
   * manager.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the member fields for this Activity if it has not yet been injected.
   */
  public void injectActivity() {
    // The flag is set before the inject call, so a re-entrant call during injection does nothing.
    if (!injected) {
      injected = true;
      ((CouponLargeWidgetConfigInjector) generatedComponent()).inject(((CouponLargeWidgetConfigActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.initComponentManager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(componentManager != null) {
        this.componentManager.clear();
    }
  }
}
