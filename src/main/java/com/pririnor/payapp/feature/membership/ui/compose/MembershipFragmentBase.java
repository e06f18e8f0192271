/*
 * Base class for MembershipFragment that connects the bottom-sheet dialog fragment to a Hilt
 * fragment component. A FragmentComponentManager, created lazily under a lock, supplies that
 * component. On attach, the base context is wrapped once in componentContext and the fragment is
 * then injected through MembershipFragmentInjector. The context and layout inflater it hands out
 * are wrappers built around this fragment, and view model creation is routed through Hilt's
 * factory.
 */
package com.pririnor.payapp.feature.membership.ui.compose;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MembershipFragmentBase extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. getContext
   * reads it when the base context is null.
   */
  public boolean contextInjected;

  public final Object componentLock = new Object();

  /**
   * Makes sure the fragment is injected only once, even though both onAttach overloads call
   * injectIfNeeded.
   */
  public boolean injected = false;

  public MembershipFragmentBase() {
    this.contextInjected = false;
  }

  /**
   * Wraps the base context once so that the fragment component can be resolved from it.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the injector is called, so a nested call made during injection does
      // not inject a second time.
      injected = true;
      ((MembershipFragmentInjector) this.generatedComponent()).injectFragment((MembershipFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the component that the {@link dagger.hilt.android.internal.managers.FragmentComponentManager} is caching.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context, return null unless the get-context fix is enabled.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models requested by this fragment are created through
    // Hilt, with the superclass factory passed along.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // ensureContext runs before injectIfNeeded, so componentContext is already set when the
    // fragment is injected.
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater receive a context wrapped around this fragment instead of
    // the plain inflater context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The volatile field and the lock together make createComponentManager run at most once, even
    // when several threads call componentManager() at the same time.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @androidx.annotation.CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If a wrapper exists from an earlier attach, its activity must be the one now attaching.
    // Otherwise the check fails with the given message, which stops the fragment from continuing
    // with an old activity's component.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }
}
