/*
 * Base for NGenRemitFragment that layers Hilt injection over BaseWebViewFragment. Each onAttach
 * wraps the host context once, then injects the fragment a single time via
 * NGenRemitFragmentSubcomponent, which comes from a FragmentComponentManager created lazily under
 * a lock. getContext(), the layout inflater and the default ViewModel factory all go through Hilt,
 * so views and view models see this fragment's component. Overrides of onAttach must call super,
 * or injection never happens.
 */
package com.pririnor.payapp.feature.remit.ui;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltNGenRemitFragment extends BaseWebViewFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built lazily on first use and never cleared; later attaches reuse it and are checked against
   * it.
   */
  public ContextWrapper componentContext;

  /**
   * Decides whether getContext() may still return the wrapper after the framework context becomes
   * null.
   */
  public boolean allowNullContext = false;

  /**
   * volatile is required for the double-checked locking below to expose a complete manager across
   * threads.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectOnce(); stays true for the fragment's life, so repeated attaches skip injection.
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
    // Detached and flag off: return null, matching the framework, instead of the cached wrapper.
    if ((super.getContext()== null) && !allowNullContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is taken from the host context only at wrap time and then governs detached
      // getContext() calls.
      allowNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @androidx.annotation.CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if the cached wrapper belongs to a different activity, as happens when the fragment
    // instance is retained across recreation.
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
      // Set first so that a later attach, through either onAttach overload, does not inject again.
      injected = true;
      ((NGenRemitFragmentSubcomponent) generatedComponent()).injectNGenRemitFragment((NGenRemitFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models it knows and falls back to the factory passed in for all
    // others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so views created here can reach this
    // fragment's Hilt component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
