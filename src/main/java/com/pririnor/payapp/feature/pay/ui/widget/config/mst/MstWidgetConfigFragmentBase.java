/*
 * Adds Hilt injection to a widget-config fragment. Both onAttach overloads build a context wrapper
 * around the host context and then inject the fragment once through the component of a lazily
 * created FragmentComponentManager. getContext returns that wrapper instead of the raw context,
 * and onGetLayoutInflater clones the inflater onto a wrapper too, so code using either reaches the
 * fragment's component. The wrapper and the injected flag are shared by both attach paths, so
 * whichever runs first does the work.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MstWidgetConfigFragmentBase extends com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper after the host context is gone; its value
   * comes from a Hilt flag read when the wrapper is built.
   */
  public boolean contextInjected;

  public volatile FragmentComponentManager componentManagerCache;

  public final Object lock = new Object();

  public boolean injected = false;

  public MstWidgetConfigFragmentBase() {
    super();
   contextInjected = false;
   }

  private void initContextWrapper() {
    // Built once; a later attach reuses it rather than wrapping the new context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated component of this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached with the flag off: report no context, as a plain fragment would.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone see a context wrapped around the fragment's component rather
    // than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectFragment() {
    if (!injected) {
      // Set before injecting so the second attach path does nothing.
      injected = true;
      ((MstWidgetConfigFragmentComponent) generatedComponent()).inject((MstWidgetConfigFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must point to this same activity; attaching to another
    // activity fails here, since the injected objects were tied to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
