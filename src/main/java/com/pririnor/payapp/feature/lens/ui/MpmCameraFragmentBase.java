/*
 * Gives a Fragment Hilt field injection through MpmCameraFragmentInjector and makes the context it
 * exposes a Hilt wrapper. Either onAttach overload wraps the host context once and then injects
 * once. getContext() and onGetLayoutInflater() hand out wrapped contexts, so code asking this
 * fragment for a context or an inflater gets one tied to the fragment. The component manager is
 * created lazily under a lock and is shared by injection and generatedComponent().
 */
package com.pririnor.payapp.feature.lens.ui;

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

public abstract class MpmCameraFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix result. It is true when the fix is disabled, and then
   * getContext() keeps returning the wrapper after the base context is gone.
   */
  public boolean contextInjected;

  public volatile FragmentComponentManager componentManagerField;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public MpmCameraFragmentBase() {
    super();
  }

  public MpmCameraFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    // The wrapper is built only once, so later attaches reuse the first one; onAttach(Activity)
    // checks that it still belongs to the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled, contextInjected is
    // false and null is returned; with the fix disabled, the old wrapper is returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerField == null) {
      synchronized (componentManagerLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    // Both onAttach overloads call inject(), and this flag stops the second call from injecting
    // again.
    if (!injected) {
    		injected = true;
    		((MpmCameraFragmentInjector) generatedComponent()).inject((MpmCameraFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means views inflated through it see a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, so a
    // fragment attached to a second activity fails instead of keeping the first activity's
    // wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
