/*
 * Gives WalletFragment a context wrapper tied to the fragment and injects its members once, at the
 * first attach. getContext, both onAttach overloads and onGetLayoutInflater all wrap contexts
 * through FragmentComponentManager, and initContext builds the kept wrapper only while none
 * exists. injectOnce gets the component from the lazily made manager and casts it to the
 * WalletFragment injector. The manager is created with double-checked locking on a volatile field,
 * so concurrent callers share one instance. A second attach to a different activity fails a state
 * check.
 */
package com.pririnor.payapp;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
/**
 * Hilt base of the payment-tab container WalletFragment: wraps the host context and injects the
 * fragment once, on attach, through the fragment component.
 */
public abstract class Hilt_WalletFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextChecked = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_WalletFragment() {
    super();
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, the super context is null and null is returned. The
    // exception is when contextChecked was set at init; then the wrapper built earlier is still
    // handed out.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone of the inflater whose context is wrapped with this fragment, so views
    // inflated here see the fragment's wrapper instead of the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach passes only if the existing wrapper resolves to this same activity. A
    // fragment kept across activities throws here.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple "
            + "times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  private void initContext() {
    // The wrapper is built once and kept. contextChecked is read from the same super context at
    // that moment and is not updated later.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    // The flag is set before the inject call, and both onAttach overloads come here, so members
    // are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((WalletFragment_GeneratedInjector) generatedComponent()).inject((WalletFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public final FragmentComponentManager componentManager() {
    // The first null test skips the lock once the manager exists. The second test stops two
    // threads that both passed the first test from making two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default view-model factory through the library's fragment factory, with
    // super's factory as the base.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_WalletFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
