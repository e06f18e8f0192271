/*
 * Wires SelectedCardErrorFlexWidgetFragment into Hilt: the first attach builds a component-backed
 * ContextWrapper over the host context, and inject then hands the fragment to
 * SelectedCardErrorFlexWidgetSubcomponent. getContext returns that wrapper, and
 * onGetLayoutInflater wraps its inflater the same way. Lookups from the fragment and from the
 * views it inflates therefore both go through this fragment.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Both onAttach overloads run ensureComponentContext and inject; the null check and
 * injected flag make a repeat do nothing.
 */
public abstract class HiltSelectedCardErrorFlexWidgetFragment extends FlexWidgetFragment {
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only on the first call, so a later change of the flag has no effect on this
      // fragment.
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && contextInjected == false) {
      // Example: a getContext call from a constructor, before attach, returns null here because
      // both conditions hold.
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  // Injects this fragment once through its generated component.
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((SelectedCardErrorFlexWidgetSubcomponent) (
          (GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SelectedCardErrorFlexWidgetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper only after super.onAttach has set the host context that the wrapper
    // reads.
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Compares against the wrapper left from any earlier attach; reattaching to the same activity
    // passes, and a different one throws IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
