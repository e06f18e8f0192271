/*
 * Hilt base class for the card list bottom sheet. It wraps the fragment's context, builds a
 * FragmentComponentManager lazily, and injects the fragment's fields once through
 * CardListBottomSheetComponent. Both onAttach overloads set up the wrapper before injecting.
 * getContext and onGetLayoutInflater hand out component-aware contexts, and the default view model
 * factory is routed through Hilt.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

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

/**
 * CardListBottomSheetFragmentBase 클래스는 BaseWelriTecBottomSheetDialogFragment에서 상속되었으며, GeneratedComponentManagerHolder 인터페이스를 구현했습니다.
 */
public abstract class CardListBottomSheetFragmentBase extends BaseWelriTecBottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {

  /**
   * Built once from the framework context and reused afterwards; it is null until the first
   * attach, or the first getContext call that has a context.
   */
  public ContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix reports the fix disabled. getContext then keeps returning the
   * cached wrapper even when the framework context is null.
   */
  public boolean contextInjected = false;

  /**
   * volatile so that the double-checked lock in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so a second attach or a re-entrant call never injects twice, even if
   * the first inject threw.
   */
  public boolean injectionDone = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only when the wrapper is first created, so it stays fixed for the
      // fragment's lifetime.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects this fragment's members once, through the generated component.
  public void injectIfNecessary() {
    if (!injectionDone) {
      injectionDone = true;
      CardListBottomSheetComponent generatedComponent = (CardListBottomSheetComponent) generatedComponent();
      // The component's inject takes the concrete CardListBottomSheetFragment, so this base
      // instance is cast to it without a runtime check.
      CardListBottomSheetFragment uncheckedThis = (CardListBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      generatedComponent.inject(uncheckedThis);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  @Override
  public Context getContext() {
    // When there is no framework context and the flag is false, null is returned instead of
    // wrapping a null context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt view models are created by Hilt, and all others
    // fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a component-aware wrapper, so views inflated by this fragment see
    // that context rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Hook that componentManager() calls at most once to build the manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects reattachment to a different activity. A wrapper left over from an earlier attach
    // must resolve to this same activity, or the state check fails.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }

}
