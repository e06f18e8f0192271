/*
 * Base for FriendListFragment that adds Hilt injection to a BaseWebViewFragment. On attach it
 * wraps the host context in a component-aware wrapper, then injects the fragment once through
 * FriendListFragmentSubcomponent, taken from a FragmentComponentManager built lazily on first
 * need. The same wrapper backs getContext() and the layout inflater, so inflated views and lookups
 * reach this fragment's component, and the default ViewModel factory is routed through Hilt.
 * Subclasses must let both onAttach overrides reach this class so injection runs before any
 * injected field is used.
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

public abstract class HiltFriendListFragment extends BaseWebViewFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext() call and kept afterward; onAttach(Activity)
   * compares it against the new activity.
   */
  public ContextWrapper componentContext;

  /**
   * While false, getContext() returns null whenever the fragment is detached rather than handing
   * out the old wrapper.
   */
  public boolean allowNullContext = false;

  /**
   * volatile lets the double-checked creation in componentManager() publish a fully built manager
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Never reset, so attaching the same instance again does not inject twice.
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
    // Before attach or after detach the framework context is null; with the flag off this returns
    // null instead of the wrapper.
    if ((super.getContext()== null) && !allowNullContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, from the host context, when the wrapper is first built; it fixes getContext()'s
      // behavior while detached.
      allowNullContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @androidx.annotation.CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment re-attached to a new activity would still hold a wrapper around the old
    // one; the state check throws in that case.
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
      // Marked before injecting so any re-entry through another attach path sees it already set.
      injected = true;
      ((FriendListFragmentSubcomponent) generatedComponent()).injectFriendListFragment((FriendListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated here resolve this fragment's
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
