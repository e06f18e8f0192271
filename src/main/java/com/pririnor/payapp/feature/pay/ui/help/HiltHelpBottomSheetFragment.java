/*
 * Hilt base class for a bottom-sheet dialog fragment that wires HelpBottomSheetFragment into a
 * fragment-level component. Both onAttach overloads first build a component-aware ContextWrapper
 * around the host context and then run inject(). inject() fetches the component from a lazily
 * created FragmentComponentManager and injects only once. getContext() and the cloned
 * LayoutInflater hand out that wrapper instead of the raw context, and ViewModels get Hilt's
 * default factory wrapped around the superclass one.
 */
package com.pririnor.payapp.feature.pay.ui.help;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A class extending {@link BaseWelriTecBottomSheetDialogFragment} and implement {@link GeneratedComponentManagerHolder}
 */
public abstract class HiltHelpBottomSheetFragment extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /** The ContextWrapper for the component. */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. When true, getContext() keeps returning
   * the wrapper after the fragment loses its context.
   */
  public boolean disableGetContext = false;

  /**
   * Volatile so that the unlocked null check in componentManager() sees a manager fully published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public HiltHelpBottomSheetFragment() {
    super();
  }


  private void initializeContextWrapper() {
    // The wrapper is built once and never cleared by this class, so a later attach reuses the
    // first one.
    if (contextWrapper == null) {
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
    // Example: after detach, super.getContext() is null. With disableGetContext false this returns
    // null; with it true, the existing wrapper is returned.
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
   * @see HelpBottomSheetComponent
   */
  public void inject() {
    if (!this.injected) {
      this.injected = true;
      HelpBottomSheetComponent injector = ((HelpBottomSheetComponent) generatedComponent());
      injector.inject(UnsafeCasts.<HelpBottomSheetFragment>unsafeCast(this));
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
    // Cloning with the wrapper means views inflated by this fragment get the component-aware
    // context rather than the plain host context.
    return layoutInflaterCopy.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCopy, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // On the first attach the wrapper is null and the check passes. Later attaches compare the
    // wrapper's activity with the new one and fail on a mismatch.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }
}
