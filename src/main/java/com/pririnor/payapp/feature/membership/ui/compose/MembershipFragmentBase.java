package com.pririnor.payapp.feature.membership.ui.compose;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import vk0.d_2;
import vk0.f_2;
import vk0.i_2;

/**
 * Injection base for MembershipFragment. Members are injected on the first attach, and
 * injectIfNeeded casts to MembershipFragment, so any other subclass fails there with a
 * ClassCastException.
 */
public abstract class MembershipFragmentBase extends BaseWelriTecBottomSheetDialogFragment implements d_2 {
  public ContextWrapper componentContext;

  public volatile nk0.i_2 componentManager;

  public boolean contextInjected;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public MembershipFragmentBase() {
    this.contextInjected = false;
  }

  /**
   * Wraps the base context once so that the fragment component can be resolved from it.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = nk0.i_2.b(super.getContext(), this);
      contextInjected = ik0.a_2.a(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a later attach skips injection even if this one
      // threw.
      injected = true;
      ((MembershipFragmentInjector) this.c0()).injectFragment((MembershipFragment) i_2.a(this));
    }
  }

  /**
   * Returns the component that the {@link nk0.i_2} is caching.
   */
  @Override
  public final Object c0() {
    return M().c0();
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @a0.i_2
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is set before ensureContext wraps it.
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone bound to another context instead of changing the inflater that super
    // returned.
    return inflater.cloneInContext(nk0.i_2.c(inflater, this));
  }

  @Override
  public final nk0.i_2 M() {
    // The volatile field and the lock together make createComponentManager run at most once, even
    // when several threads call M() at the same time.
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
   * Creates a new component manager {@link nk0.i_2}.
   */
  public nk0.i_2 createComponentManager() {
    return new nk0.i_2(this);
  }

  @a0.i_2
  @k0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes only on the first attach, or when the stored wrapper belongs to this same activity.
    // This stops a reattached fragment from keeping a context from an earlier activity.
    f_2.d(wrapper == null || nk0.i_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }
}
