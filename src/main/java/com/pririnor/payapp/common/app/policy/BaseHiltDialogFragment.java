/*
 * Connects a DialogFragment to Hilt: it lazily builds a FragmentComponentManager, wraps the
 * fragment's context so lookups reach the fragment component, and injects fields once when the
 * fragment attaches. onAttach first lets the superclass attach, then creates the wrapped context,
 * and then runs injectIfNeeded. That method casts the component to PolicyDialogInjector and this
 * fragment to AdultCongratulationDialogFragment, so a subclass of any other type would fail that
 * cast on attach. getContext, getDefaultViewModelProviderFactory and onGetLayoutInflater each
 * route through the wrapped context or Hilt's factories, so views and view models see the injected
 * graph.
 */
package com.pririnor.payapp.common.app.policy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach or getContext, after which it is reused and not rebuilt.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the double-checked null test in componentManager() sees a fully built manager
   * written by another thread.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Read from the base context once, together with the wrapper, and it then decides whether
   * getContext may return the wrapper while detached.
   */
  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before injection runs, so repeated onAttach calls inject only once.
   */
  public boolean injected = false;

  public BaseHiltDialogFragment() {
  }

  public BaseHiltDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void injectContextIfNeeded() {
    if (componentContext == null) {
      // The wrapper must be built from the attached base context; called before attach,
      // super.getContext() would still be null.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the get-context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reaching this line means the fragment is attached or the fix is disabled, so the wrapper is
    // created on demand if attach has not built it yet.
    injectContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's fragment factory, so view models requested from this
    // fragment can be built from the Hilt graph.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    Object localthis;
    // Double-checked locking: the first test avoids locking once the manager exists, and the
    // second test inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      localthis = componentManagerLock;
      synchronized (localthis) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the inject call, so a re-entrant attach during injection skips it
      // instead of injecting twice.
      injected = true;
      ((PolicyDialogInjector) generatedComponent()).inject((AdultCongratulationDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass must attach first, because the context wrapper reads super.getContext().
    super.onAttach(context);
    injectContextIfNeeded();
    injectIfNeeded();
  }

  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity once the wrapper exists, because the wrapper
    // and the injected fields belong to the first activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a Hilt context wrapper so that views inflated by this fragment can
    // resolve the fragment component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
