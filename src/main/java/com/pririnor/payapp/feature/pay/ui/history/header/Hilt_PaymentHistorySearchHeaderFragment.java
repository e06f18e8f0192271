/*
 * Base fragment that gives PaymentHistorySearchHeaderFragment its Hilt fragment component and
 * injects the fragment when it attaches. Both onAttach overloads wrap the host context once in a
 * component-aware ContextWrapper and then call inject(). getContext() and onGetLayoutInflater()
 * return that wrapped context so views can reach the component. The default view model factory is
 * routed through Hilt's factory so view models receive their dependencies.
 */
package com.pririnor.payapp.feature.pay.ui.history.header;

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

public abstract class Hilt_PaymentHistorySearchHeaderFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean ignoreContextCheck = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_PaymentHistorySearchHeaderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_PaymentHistorySearchHeaderFragment() {
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Uses double-checked locking. The volatile field lets later calls skip the lock, and the
    // second null check inside stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Returns null while detached unless the context fix is disabled.
  @Override
  public Context getContext() {
    // componentContext is never cleared. After an earlier attach, a detached fragment whose
    // ignoreContextCheck flag is set still receives the wrapper from that attach.
    if (super.getContext() == null && !ignoreContextCheck) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return inflater;
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ignoreContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component is called. Android's onAttach(Context) also invokes
      // onAttach(Activity), so the second inject() call made that way does nothing.
      injected = true;
      ((PaymentHistorySearchHeaderFragmentComponent) generatedComponent()).inject(UnsafeCasts.<PaymentHistorySearchHeaderFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper previousContext = componentContext;
    // Rejects a second attach to a different activity, because the stored wrapper and the injected
    // fields belong to the first activity and are never rebuilt.
    Preconditions.checkState(previousContext == null || FragmentComponentManager.findActivity(previousContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
