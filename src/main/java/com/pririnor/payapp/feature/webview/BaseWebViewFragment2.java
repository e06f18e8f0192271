/*
 * Makes a web view fragment injectable by Hilt. Attach wraps the host context once, then inject
 * looks up the fragment component via generatedComponent and passes the fragment to
 * WebViewFragmentInjector, cast as a WebViewFragment. The component manager is created lazily
 * under a lock. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route
 * through Hilt helpers, so views and view models see this fragment's component.
 */
package com.pririnor.payapp.feature.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseWebViewFragment2 extends BaseWebViewFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lazy double-checked creation in componentManager publishes a complete
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * After its first creation it is reused for the fragment's whole lifetime, and
   * onAttach(Activity) checks it against the new activity before going on.
   */
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  private void injectContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  /**
   * @return The generated component of this fragment's {@link FragmentComponentManager}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public final FragmentComponentManager componentManager() {
      // Created lazily under componentManagerLock: concurrent first calls still produce a single
      // manager, and later calls skip the lock.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }
  /**
   * Public and non-final, so a subclass can supply its own manager; componentManager calls it at
   * most once, under the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public boolean contextAvailable = false;


  @Override
  public Context getContext() {
    // When the context fix is disabled, contextAvailable becomes true on the first wrap, so after
    // detach this still returns the old wrapper instead of null.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    injectContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Marked done before the injector call, so an exception leaves the fragment uninjected with
      // no second attempt.
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).inject((WebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
      injectContext();
      inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory through DefaultViewModelFactories instead of replacing it
    // outright.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
