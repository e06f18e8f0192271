package com.pririnor.payapp.common.app.notice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import nk0.i_2;

import vk0.d_2;

/**
 * Hilt base class that creates the fragment's component and injects {@link AppNoticeFragment}
 * when it is attached.
 */
public abstract class AppNoticeFragmentBase
    extends BaseWelriTecBottomSheetDialogFragment
    implements d_2 {
  public ContextWrapper componentContext;

  public volatile i_2 componentManager;

  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Lazily wraps the host context for the fragment's component.
  private void initContextWrapper() {
    // Built once and reused on every later attach, which is why onAttach(Activity) checks an
    // existing wrapper.
    if (this.componentContext == null) {
      this.componentContext = i_2.b(super.getContext(), this);
      this.contextInjected = ik0.a_2.a(super.getContext());
    }
  }

  /**
   * Injects the fragment through its generated component; runs only once.
   */
  public void injectFragment() {
    // Both onAttach overloads call this. Setting the flag first keeps injection to one run per
    // instance.
    if (!this.injected) {
      this.injected = true;
      ((AppNoticeFragmentComponent) c0()).injectAppNoticeFragment((AppNoticeFragment) vk0.i_2.a(this));
    }
  }

  @Override
  public final Object c0() {
    return this.M().c0();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and contextInjected is false. Otherwise the
    // wrapper is built on demand.
    if (super.getContext() == null && !this.contextInjected) {
      return null;
    } else {
      this.initContextWrapper();
      return this.componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @a0.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    this.injectFragment();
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
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the manager that holds the fragment's generated component.
   */
  public i_2 createComponentManager() {
    return new i_2(this);
  }

  @Override
  @a0.i_2
  @a0.k0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    // On a first attach there is no wrapper yet, so the check passes. An existing wrapper must
    // match this activity or the check fails with this message.
    vk0.f_2.d(wrapper == null || i_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContextWrapper();
    this.injectFragment();
  }
}
