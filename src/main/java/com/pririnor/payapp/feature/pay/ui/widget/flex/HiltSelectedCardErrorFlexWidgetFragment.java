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
public abstract class HiltSelectedCardErrorFlexWidgetFragment extends FlexWidgetFragment {
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public boolean injected = false;

  private void ensureComponentContext() {
    // Only the first call builds the wrapper; contextInjected is captured then and never
    // refreshed.
    if (componentContext == null) {
      componentContext = i_2.b(super.getContext(), this);
      contextInjected = ik0.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null only while detached with contextInjected false; once the wrapper exists it is returned
    // even after detach.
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
      // Set before the cast and inject; a cast to the wrong component or fragment type throws and
      // is not retried.
      injected = true;
      ((SelectedCardErrorFlexWidgetSubcomponent) (
          (d_2) vk0.i_2.a(this)).c0()).inject((SelectedCardErrorFlexWidgetFragment) vk0.i_2.a(this));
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
    // Read before ensureComponentContext, so the first attach sees null and passes; a reattach
    // must unwrap to the same activity.
    ContextWrapper wrappedActivity = componentContext;
    vk0.f_2.d(wrappedActivity == null
            || i_2.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }
}
