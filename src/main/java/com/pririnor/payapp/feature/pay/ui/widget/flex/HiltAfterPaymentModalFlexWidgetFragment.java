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
 * Both onAttach overloads call ensureComponentContext and injectFragment, so a repeat during one
 * attach does nothing.
 */
public abstract class HiltAfterPaymentModalFlexWidgetFragment extends FlexWidgetFragment {
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  /**
   * Runs once per instance; later calls keep the first wrapper and the first contextInjected
   * value.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = i_2.b(super.getContext(), this);
      contextInjected = ik0.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and contextInjected stayed false; otherwise the cached
    // wrapper is returned, even after detach.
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
      injected = true;
      ((FlexWidgetAfterPaymentModalFragmentComponent) (
          (d_2) vk0.i_2.a(this)).c0()).inject((FlexWidgetAfterPaymentModalFragment) vk0.i_2.a(this));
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
    // Read before ensureComponentContext, so the first attach sees null and passes; a later attach
    // must unwrap to this same activity.
    ContextWrapper wrappedActivity = componentContext;
    vk0.f_2.d(wrappedActivity == null
            || i_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
