/*
 * Connects MembershipWidgetConfigFragment to Hilt. On either onAttach overload it wraps the host
 * context in a ContextWrapper once and then runs field injection once through the fragment
 * component. getContext and the layout inflater both hand out that wrapper, so lookups and
 * inflated views resolve the fragment's component. The component manager is created on first use,
 * and default view models come from Hilt's fragment factory.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MembershipWidgetConfigFragmentBase extends AbstractWidgetFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  /**
   * True when Hilt's getContext fix is disabled. In that case getContext keeps returning the
   * wrapper after detach instead of null.
   */
  public boolean contextChecked = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Created on the first attach and reused by later attaches and by every getContext call.
   */
  public ContextWrapper componentContext;

  public void inject() {
    if (!injected) {
      injected = true;
      ((MembershipWidgetConfigFragmentInjector) generatedComponent()).injectMembershipWidgetConfigFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @androidx.annotation.CallSuper()
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Runs after initComponentContext, so the wrapper already exists when the fragment's fields
    // are filled.
    inject();
  }

  @androidx.annotation.CallSuper()
  @androidx.annotation.MainThread()
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeated attach must come from the same activity as the first one. A retained fragment
    // that is reattached to a new activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around the wrapper gives views inflated by this fragment a context that
    // leads to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, together with the wrapper, because both are set only while
      // componentContext is still null.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled, contextChecked is
    // false and null is returned, as for a plain fragment. With the fix disabled, the old wrapper
    // is returned.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Creates the component manager once, using double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
