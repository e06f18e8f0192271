/*
 * Base fragment that wires Hilt into NotiListFragment: it lazily builds one
 * FragmentComponentManager, wraps the host Context so that objects resolved through it reach the
 * fragment's component, and injects the fragment's fields once when it attaches. Both onAttach
 * overloads run ensureContextWrapper before injectIfNecessary, so the wrapper exists before
 * injection asks generatedComponent for the component. getContext, the layout inflater and the
 * default ViewModel factory are all routed through the same component manager, so views and view
 * models resolve bindings from one graph.
 */
package com.pririnor.payapp.feature.noti;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NotiListFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before the inject call, so when both onAttach overloads fire, the fields are
   * injected only once.
   */
  public boolean injected = false;

  public ContextWrapper wrappedContext;

  public boolean hasInjectedContext = false;

  public NotiListFragmentBase() {
    super();
  }

  public NotiListFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only while wrappedContext is null, so later calls reuse it.
   * hasInjectedContext keeps the FragmentGetContextFix flag as it was read at that moment.
   */
  private void ensureContextWrapper() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, and with the fix flag not recorded as disabled, this returns null as a plain
    // Fragment would. Otherwise it builds the wrapper if needed and returns it, even when
    // detached.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    ensureContextWrapper();
    return wrappedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the second null test, made under componentManagerLock, stops two
      // threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((NotiListFragmentComponent) generatedComponent()).injectNotiListFragment(((NotiListFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.wrappedContext;
    // Fails when an existing wrapper points to a different activity than the one being attached.
    // In that case the wrapper and the injected fields would still belong to the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }
}
