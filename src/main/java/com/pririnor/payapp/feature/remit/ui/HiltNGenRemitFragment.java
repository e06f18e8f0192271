package com.pririnor.payapp.feature.remit.ui;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltNGenRemitFragment extends BaseWebViewFragment implements vk0.d_2 {
  public ContextWrapper componentContext;

  public boolean allowNullContext = false;

  public volatile nk0.i_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Lazily created under a lock; volatile makes the instance visible to other threads once
   * assigned, and the inner null check stops a second creation.
   */
  @Override
  public final nk0.i_2 M() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public nk0.i_2 createComponentManager() {
    return new nk0.i_2(this);
  }

  @Override
  public Context getContext() {
    // allowNullContext stays false until ensureContextWrapper runs, so a fragment that was never
    // attached returns null here.
    if ((super.getContext()== null) && !allowNullContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    // Only the first call wraps the context; a later call keeps the original wrapper.
    if (componentContext == null) {
      componentContext = nk0.i_2.b(super.getContext(), this);
      allowNullContext = ik0.a_2.a(super.getContext());
    }
  }

  @a0.i_2
  @Override
  @k0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails the check when a wrapper already exists for a different activity.
    vk0.f_2.d(
        wrappedContext == null || nk0.i_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @a0.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  // Injects the fragment only on the first attach.
  public void injectOnce() {
    if (!injected) {
      // Marked before injecting, so a re-entrant attach skips a second injection.
      injected = true;
      ((NGenRemitFragmentSubcomponent) c0()).injectNGenRemitFragment((NGenRemitFragment) vk0.i_2.a(this));
    }
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone leaves the inflater from super untouched.
    return inflater.cloneInContext(nk0.i_2.c(inflater, this));
  }
}
