/*
 * Links BankAccountListFlexWidgetFragment to its Hilt fragment component. On attach it builds one
 * component-aware context wrapper, hands that wrapper out from getContext and from the layout
 * inflater, and runs member injection once.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hooks the fragment into its component by wrapping the context and injecting members on attach.
 * inject casts this to BankAccountListFlexWidgetFragment, so only that subclass may extend
 * it.
 */
public abstract class BankAccountListFlexWidgetFragmentBase extends FlexWidgetFragment {
  public ContextWrapper componentContextWrapper;

  /**
   * True when the framework's getContext fix is disabled; in that case getContext keeps returning
   * the wrapper even after super.getContext() goes null on detach.
   */
  public boolean contextCheckFlag = false;

  public boolean membersInjected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextCheckFlag) {
      // Not attached yet: there is no context to wrap.
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContextWrapper;
    // Reattaching to the same activity passes because the wrapper built on the first attach is
    // kept; attaching to a different activity fails this check with the message shown.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, so the flag reflects the context at first attach.
      contextCheckFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!membersInjected) {
      // The flag is set first, so later calls from either onAttach overload skip the component
      // lookup and injection happens at most once per instance.
      membersInjected = true;
      ((BankAccountListFlexWidgetFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BankAccountListFlexWidgetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
