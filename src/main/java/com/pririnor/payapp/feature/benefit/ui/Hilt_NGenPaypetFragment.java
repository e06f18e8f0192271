/*
 * Base class for NGenPaypetFragment that connects it to Hilt. Attaching creates a context wrapper
 * once and then injects the fragment through the fragment component. The injected flag keeps that
 * to a single time even when both onAttach overloads run. A FragmentComponentManager made lazily
 * under a lock supplies the component. Inflation and getContext use wrappers bound to this
 * fragment, and view models come from a factory that adds Hilt-registered ones.
 */
package com.pririnor.payapp.feature.benefit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NGenPaypetFragment extends BaseWebViewFragment implements GeneratedComponentManagerHolder {
  public boolean injected = false;
  public volatile FragmentComponentManager componentManager;
  public boolean disableGetContextFix = false;
  public ContextWrapper contextWrapper;
  public final Object componentManagerLock = new Object();
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists, and on a re-attach to the same activity;
    // any other activity makes checkState throw.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public Context getContext() {
    // Without a base context, return null unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  @Override
  public final Object generatedComponent() {
    // Creates the component manager on first use, through componentManager().
    return componentManager().generatedComponent();
  }
  public void inject() {
    // Guards both onAttach overloads, so the component's injectNGenPaypetFragment runs once per
    // fragment object.
    if (!injected) {
      injected = true;
      ((NGenPaypetFragment_GeneratedInjector) generatedComponent()).injectNGenPaypetFragment(UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it and this fragment, so views inflated here get a
    // context linked to the fragment rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory: view models registered with Hilt are built through the wrapper,
    // and others go to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
