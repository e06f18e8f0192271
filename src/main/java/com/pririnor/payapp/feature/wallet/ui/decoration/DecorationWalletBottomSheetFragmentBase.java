/*
 * Sets up Hilt for the decoration wallet bottom sheet by giving the fragment a wrapped context and
 * filling its injected members when it attaches. On attach, initializeContext builds the context
 * wrapper once, and inject() then asks the fragment component for the entry point that fills the
 * DecorationWalletBottomSheetFragment fields. The component manager is created lazily on first
 * use, behind a lock. getContext, the layout inflater and the default ViewModel factory all go
 * through this component, so views and ViewModels see the Hilt bindings.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class DecorationWalletBottomSheetFragmentBase extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  /**
   * Set from the getContext fix flag; when true, getContext keeps returning the wrapper even after
   * the host context is gone.
   */
  public boolean isEmbeddedContext = false;

  public final Object componentLock = new Object();

  /**
   * Guards inject() so members are set once, even though onAttach can run more than once for one
   * fragment.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that passed the outer one from both creating a manager, and volatile makes the finished
    // write visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      // The wrapper is built only while it is null, so later attaches reuse the first one; the
      // activity check in onAttach(Activity) relies on this.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isEmbeddedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching again to a different activity fails here, because the cached wrapper would still
    // point at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    // Injection runs after initializeContext, so the component is reached once the host context is
    // known.
    inject();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  // Returns the wrapped context, or null while the fragment has no host context.
  @Override
  public Context getContext() {
    // With no host and the fix flag off, this returns null as a plain fragment would; otherwise
    // the wrapper is built or reused.
    if (super.getContext() == null && !isEmbeddedContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels bound through Hilt get their dependencies from the
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a new wrapper, so the views it inflates get the fragment's
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects the fragment's members only on the first attach.
  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a second inject() made during injection does nothing;
      // the cast expects this object to be a DecorationWalletBottomSheetFragment.
      injected = true;
      ((DecorationWalletBottomSheetFragmentInjector) generatedComponent()).inject((DecorationWalletBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
