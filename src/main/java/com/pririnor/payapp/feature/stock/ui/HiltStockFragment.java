/*
 * Base for StockFragment that adds Hilt injection to BaseWebViewFragment. Attaching wraps the host
 * context once and then injects the fragment a single time through StockFragmentSubcomponent,
 * obtained from a FragmentComponentManager that is created lazily with double-checked locking. The
 * wrapper is shared by getContext() and the layout inflater, and the default ViewModel factory is
 * routed through Hilt, so views and view models resolve this fragment's component. Both onAttach
 * overloads must reach this class for injection to occur.
 */
package com.pririnor.payapp.feature.stock.ui;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltStockFragment extends BaseWebViewFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Wrapper built on first attach or getContext() and kept; the activity check in
   * onAttach(Activity) reads it.
   */
  public ContextWrapper componentContext;

  /**
   * When false, a detached fragment's getContext() yields null rather than the retained wrapper.
   */
  public boolean allowNullContext = false;

  /**
   * Marked volatile so the double-checked creation below publishes a fully constructed manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stays true once set, so re-attaching the same instance does not inject a second time.
   */
  public boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Null framework context means not attached; unless the flag allows it, mirror that null.
    if ((super.getContext()== null) && !allowNullContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated against the host context only when the wrapper is first made, then used for
      // detached getContext() calls.
      allowNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @androidx.annotation.CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws when the cached wrapper's activity differs from the new one, the case of a fragment
    // retained across activity recreation.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  // Injects the fragment only on the first attach.
  public void injectOnce() {
    if (!injected) {
      // Set ahead of the inject call so any later attach finds injection already done.
      injected = true;
      ((StockFragmentSubcomponent) generatedComponent()).injectStockFragment((StockFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models Hilt knows come from its factory; others fall back to the superclass factory
    // passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views inflated here can reach this
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
