/*
 * Gives CardListFlexWidgetFragment a context wrapper tied to its Hilt fragment component and
 * injects its members through CardListFlexWidgetSubcomponent. Both onAttach overloads build the
 * wrapper lazily and then call inject. getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater into a component-aware wrapper, so views and callers see component bindings.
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
 * Hooks CardListFlexWidgetFragment into its component: a wrapped context plus a one-time member
 * injection. The cast in inject means only that subclass may extend it.
 */
public abstract class CardListFlexWidgetFragmentBase extends FlexWidgetFragment {
  public ContextWrapper componentContextWrapper;

  public boolean contextCheckFlag = false;

  public boolean membersInjected = false;

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context even if a wrapper was built
    // earlier.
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
    // The wrapper outlives detach, so this compares the activity it wraps against the new one; a
    // different activity throws with the message given.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a separate wrapper around the inflater's own context, not
    // componentContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      // Built only when absent, so later attaches reuse the first wrapper and its context.
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!membersInjected) {
      // Marked done before injecting, so a repeated call does nothing.
      membersInjected = true;
      ((CardListFlexWidgetSubcomponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CardListFlexWidgetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
