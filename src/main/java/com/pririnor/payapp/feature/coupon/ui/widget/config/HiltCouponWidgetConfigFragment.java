/*
 * Ties the coupon widget config fragment to a Hilt fragment component: the first attach wraps the
 * host context, then injects the fragment's fields once through
 * CouponWidgetConfigFragmentInjector, cast from the component. componentManager() creates the
 * FragmentComponentManager lazily under componentLock, and generatedComponent() reads from it.
 * getContext, onGetLayoutInflater and the view model factory route through Hilt helpers, so
 * inflated views and view models see this fragment's component. Both onAttach overloads follow the
 * same wrap-then-inject order, and the null check and the injected flag make a repeat do nothing.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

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

public abstract class HiltCouponWidgetConfigFragment extends AbstractWidgetFragment implements GeneratedComponentManagerHolder {
    /**
     * Read outside the lock, so volatile makes a manager set by another thread visible once it is
     * non-null.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean contextFallbackEnabled = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls reuse both.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, only hand out the wrapper if the get-context fix is disabled.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the outer test skips the lock once the field is set, and the inner one
        // stops two threads that both saw null from each creating a manager.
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

    public void injectIfNecessary() {
        // The flag is set before injecting, so a nested or repeated call, such as from the second
        // onAttach overload, never injects twice; an inject that throws is not retried.
        if (!injected) {
            injected = true;
            ((CouponWidgetConfigFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }
}
