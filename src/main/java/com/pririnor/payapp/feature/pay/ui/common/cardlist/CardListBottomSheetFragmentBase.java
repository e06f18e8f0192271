package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ik0.a_2;

import nk0.i_2;

import vk0.d_2;
import vk0.f_2;

/**
 * CardListBottomSheetFragmentBase 클래스는 BaseWelriTecBottomSheetDialogFragment에서 상속되었으며, d_2 인터페이스를 구현했습니다.
 */
public abstract class CardListBottomSheetFragmentBase extends BaseWelriTecBottomSheetDialogFragment
        implements d_2 {

  public ContextWrapper contextWrapper;

  public boolean contextInjected = false;

  public volatile i_2 componentManager;
  public final Object componentManagerLock = new Object();

  public boolean injectionDone = false;

  /**
   * Runs only while contextWrapper is null, so both the wrapper and contextInjected are fixed by
   * the first context seen.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = i_2.b(super.getContext(), this);
      contextInjected = a_2.a(super.getContext());
    }
  }

  // Injects this fragment's members once, through the generated component.
  public void injectIfNecessary() {
    if (!injectionDone) {
      // The flag is set before injecting, so a re-entrant call during inject() cannot inject
      // twice.
      injectionDone = true;
      CardListBottomSheetComponent generatedComponent = (CardListBottomSheetComponent) c0();
      CardListBottomSheetFragment uncheckedThis = (CardListBottomSheetFragment) vk0.i_2.a(this);
      generatedComponent.inject(uncheckedThis);
    }
  }

  @Override
  public final Object c0() {
    return M().c0();
  }


  @Override
  public Context getContext() {
    // With no framework context and no recorded injected context, this returns null instead of
    // building a wrapper around null.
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

  @a0.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(i_2.c(inflater, this));
  }

  @Override
  public final i_2 M() {
    // Double-checked locking. The field is volatile, so a thread that skips the lock still sees a
    // fully built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

  @a0.i_2
  @a0.k0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Requires either no wrapper yet or a wrapper whose activity is this same one. Reattaching to
    // another activity fails with the message shown.
    f_2.d(
            wrapper == null || i_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }

}
