/*
 * Gives MstFragment its Hilt setup. On attach, it wraps the host context and then injects the
 * fragment's fields once through the fragment component. getContext and onGetLayoutInflater hand
 * out wrapped objects so lookups and inflated views see that component, and the default view-model
 * factory goes through Hilt's fragment factory. All of these paths share one component manager,
 * created lazily under a lock.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for MstFragment. It supplies the wrapped context, the inflater and field injection once
 * the fragment is attached.
 */
public abstract class MstFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call and kept afterwards; initContextWrapper never
     * replaces it.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public boolean hasGeneratedContext = false;

    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag keeps field injection to a single
     * run.
     */
    public boolean injected = false;

    /**
     * Casts this to MstFragment, so only MstFragment may extend this class.
     */
    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection does nothing.
            injected = true;
            ((MstFragmentInjector) generatedComponent()).injectFragment(((MstFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When FragmentGetContextFix is disabled this is true, and getContext keeps returning
            // the wrapper even after the fragment detaches.
            hasGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the flag above did not ask to keep the wrapper.
        if (super.getContext() == null && !hasGeneratedContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component-aware wrapper, so views inflated through it
        // get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than the wrapper was
        // built for. On the first attach contextWrapper is null, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets readers skip the lock once it is set,
        // and the second null check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
