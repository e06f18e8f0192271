/*
 * Gives FlexWidgetAfterPaymentModalFragment Hilt injection: once the host attaches, it wraps the
 * host context through FragmentComponentManager and injects the fragment through
 * FlexWidgetAfterPaymentModalFragmentComponent. getContext and onGetLayoutInflater hand out that
 * component-aware context. super.onAttach must run first because the wrapper is built from
 * super.getContext().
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
 * Both onAttach overloads call ensureComponentContext and inject, so a repeat during one
 * attach does nothing.
 */
public abstract class HiltAfterPaymentModalFlexWidgetFragment extends FlexWidgetFragment {
  /**
   * Null until the first ensureComponentContext call, and this class never clears it;
   * onAttach(Activity) checks its activity against each new attach.
   */
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores the result of a Hilt flag query; when true, getContext keeps returning the cached
      // wrapper even after the fragment's own context becomes null.
      contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, contextInjected is false and super.getContext() is null, so null is
    // returned instead of wrapping a null context.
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
      injected = true;
      ((FlexWidgetAfterPaymentModalFragmentComponent) (
          (GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FlexWidgetAfterPaymentModalFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
