/*
 * Hilt base class for PaymentHistoryFragment, a plain androidx Fragment that gets its members from
 * a fragment component. Through either onAttach overload, it wraps the host context in a
 * component-aware ContextWrapper and then calls inject(). inject() looks up the component via a
 * FragmentComponentManager, created lazily under double-checked locking, and injects only the
 * first time. The same wrapper backs getContext() and the layout inflater, and the default
 * ViewModel factory is routed through Hilt.
 */
package com.pririnor.payapp.feature.pay.ui.history;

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

public abstract class HiltPaymentHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {
  /** The ContextWrapper for the component. */
  public ContextWrapper contextWrapper;

  public boolean disableGetContext = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Turned on before the component is looked up, so even a failed first injection is not retried.
   */
  public boolean injected = false;

  public HiltPaymentHistoryFragment() {
    super();
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      // Runs only while contextWrapper is null; after that, the first host context stays wrapped.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* base= */ this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and disableGetContext is false; otherwise it
    // falls through to the cached wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the members of this fragment once, through its Hilt entry point.
   *
   * @see PaymentHistoryFragmentComponent
   */
  public void inject() {
    if (!this.injected) {
      this.injected = true;
      PaymentHistoryFragmentComponent injector = ((PaymentHistoryFragmentComponent) generatedComponent());
      injector.inject(UnsafeCasts.<PaymentHistoryFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterCopy = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflaterCopy.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCopy, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once a manager exists; the second, inside the lock, stops two
    // threads from both creating one.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A fragment that is attached again must be attached to the same activity.
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means a first attach and passes. After that, findActivity on the old wrapper
    // must return this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  /**
   * Passes the layout id to Fragment so the base class inflates that layout; injection still
   * happens on attach, not here.
   */
  public HiltPaymentHistoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
