package com.pririnor.payapp.feature.vaccine.ui;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for {@link VaccineFragment}. It wraps the fragment's context, holds the
 * component manager and injects the fragment's members when it is attached.
 */
public abstract class HiltVaccineFragment extends DialogFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean isHiltContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean isInjected = false;

  /**
   * Default constructor for HiltVaccineFragment.
   */
  public HiltVaccineFragment() {
    super();
    isHiltContext = false;
  }

  /**
   * Constructor for HiltVaccineFragment.
   */
  public HiltVaccineFragment(int contentLayoutId) {
    super(contentLayoutId);
    isHiltContext = false;
  }

  /**
   * Builds the wrapper only while contextWrapper is null, so every later call reuses the first
   * one; isHiltContext is set in the same step and not updated afterwards.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, only hand out the wrapped context if the flag read from the base context allows it.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager for this fragment, creating it once under a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The volatile field makes that
    // unlocked read see a fully built object. The second check inside the lock stops two threads
    // from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!isInjected) {
      // The flag is set before the call, so both onAttach overloads can call this and injection
      // still runs at most once per instance. If the call throws, the flag stays true.
      isInjected = true;
      ((VaccineFragmentEntryPoint) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
      injectIfNeeded();
  }

  /**
   * Clones the inflater into a context wrapped for this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned, so the inflater from the superclass is returned to callers
    // unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @androidx.annotation.CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is read before initializeContext, so the condition below tests the wrapper left by an
    // earlier attach rather than one built now.
    ContextWrapper wrapper = contextWrapper;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
      injectIfNeeded();
  }
}
