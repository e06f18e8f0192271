package com.pririnor.payapp.feature.pay.ui.widget.flex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment;

import nk0.i_2;

import vk0.d_2;

/**
 * Both onAttach overloads run ensureComponentContext and injectFragment; the null check and
 * injected flag make a repeat do nothing.
 */
public abstract class HiltPaymentFlexWidgetFragment extends FlexWidgetFragment {
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  private void ensureComponentContext() {
    // Only the first call builds the wrapper; contextInjected is captured at that point and never
    // updated.
    if (componentContext == null) {
      componentContext = i_2.b(super.getContext(), this);
      contextInjected = ik0.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null only when detached and contextInjected was never set; after that the cached wrapper is
    // returned even while detached.
    if (super.getContext() == null && contextInjected == false) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  // Injects this fragment once through its generated component.
  @Override
  public void injectFragment() {
    if (!injected) {
      // The flag is set before the cast and inject, so a failure there is not retried on the next
      // attach.
      injected = true;
      ((PaymentFlexWidgetFragmentComponent) (
          (d_2) vk0.i_2.a(this)).c0()).inject((PaymentFlexWidgetFragment) vk0.i_2.a(this));
    }
  }

  @a0.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(i_2.c(layoutInflater, this));
  }

  @a0.i_2
  @a0.k0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentContext, so a first attach sees null and passes; a reattach must
    // unwrap to the same activity.
    ContextWrapper wrappedActivity = componentContext;
    vk0.f_2.d(wrappedActivity == null
            || i_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
