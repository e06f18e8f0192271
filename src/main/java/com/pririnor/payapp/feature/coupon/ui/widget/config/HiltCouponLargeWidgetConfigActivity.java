package com.pririnor.payapp.feature.coupon.ui.widget.config;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import vk0.i_2;

/**
 * Base of the large widget config activity. It owns a lazily created component manager and injects
 * fields once a context becomes available.
 */
public abstract class HiltCouponLargeWidgetConfigActivity extends CouponWidgetConfigBaseActivity implements vk0.d_2 {
  public volatile nk0.a_2 generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public nk0.n componentManager;

  public boolean injected = false;

  public HiltCouponLargeWidgetConfigActivity() {
    // Registered in the constructor so injection runs when the context first becomes available,
    // before this class's onCreate() body runs.
    this.addContextListener();
  }

  private void addContextListener() {
    this.addOnContextAvailableListener(new w.d_2() {
      @Override
      public void a(Context context) {
        HiltCouponLargeWidgetConfigActivity.this.injectActivity();
      }
    });
  }

  private void initComponentManager() {
    this.componentManager = this.M().b();
    if (this.componentManager.c()) {
      this.componentManager.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object c0() {
    return this.M().c0();
  }

  @Override
  public final nk0.a_2 M() {
    // Double-checked locking. The field is volatile, so a thread that skips the lock still sees a
    // fully built manager, and only one manager is ever created.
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
  public nk0.a_2 createComponentManager() {
    return new nk0.a_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the member fields for this Activity if it has not yet been injected.
   */
  public void injectActivity() {
    // The flag limits injection to once even if the context callback fires again. It is set before
    // inject(), so a re-entrant call returns at once.
    if (!injected) {
      injected = true;
      ((CouponLargeWidgetConfigInjector) c0()).inject(((CouponLargeWidgetConfigActivity) i_2.a(this)));
    }
  }

  @a0.i_2
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate(), by which point the context listener has already injected the
    // fields.
    this.initComponentManager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // componentManager is assigned only in onCreate(), so it is still null if the activity is
    // destroyed before that point.
    if(componentManager != null) {
        this.componentManager.a();
    }
  }
}
