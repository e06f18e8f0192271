/*
 * Adds Hilt injection to RightAwayPayFlexWidgetFragment. ensureComponentContext caches a
 * ContextWrapper over the host context, and inject passes the fragment to
 * RightAwayPayFlexWidgetFragmentComponent; each runs its body only once per fragment instance.
 * getContext serves the cached wrapper, and onGetLayoutInflater clones the inflater around a fresh
 * wrapper.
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
 * Both onAttach overloads call ensureComponentContext and inject, so a second pass during
 * one attach does nothing.
 */
public abstract class HiltRightAwayPayFlexWidgetFragment extends FlexWidgetFragment {
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Must run after super.onAttach, because the wrapper is built from super.getContext(), which
      // is null before the host attaches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && contextInjected == false) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  // Injects this fragment once through its generated component.
  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the component call. The casts need the runtime object to be a
      // RightAwayPayFlexWidgetFragment that implements GeneratedComponentManagerHolder, or a
      // ClassCastException follows.
      injected = true;
      ((RightAwayPayFlexWidgetFragmentComponent) (
          (GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RightAwayPayFlexWidgetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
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
    // Throws IllegalStateException when a wrapper already exists whose activity differs from the
    // one now attaching, so the fragment cannot be reattached to a new activity.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
