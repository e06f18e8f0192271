package com.pririnor.payapp.feature.membership.ui.compose.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base class that injects MembershipDetailActivity once a Context exists, and that builds its
 * component manager lazily.
 */
public abstract class HiltMembershipDetailActivity extends androidx.activity.ComponentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  /**
   * Creates a {@link HiltMembershipDetailActivity} instance. It sets a context available listener to trigger
   * injection once the {@link Context} is initialized.
   */
  public HiltMembershipDetailActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Injection is deferred until the activity has a Context.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // The volatile field makes a manager built by one thread visible to the others, and the lock
    // limits createComponentManager() to a single call.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to create a custom component manager for this Activity.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // Runs the member injection once, when the Context becomes available.
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later Context callback finds it true and skips
      // injection.
      injected = true;
      // If generatedComponent() returns a component that is not a MembershipDetailActivityComponent, this cast
      // throws ClassCastException.
      MembershipDetailActivityComponent component = (MembershipDetailActivityComponent) generatedComponent();
      component.injectActivity((MembershipDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if onDestroy runs without onCreate having reached initSavedStateHandleHolder().
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Creates an {@link HiltMembershipDetailActivity} instance by delegating to its super class constructor. It
   * sets a context available listener to trigger injection once the {@link Context} is initialized.
   *
   * @param contentLayoutId this activity's content layout id.
   */
  public HiltMembershipDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Both constructors register the listener, so injection happens whichever one a subclass
    // calls.
    registerContextListener();
  }
}
