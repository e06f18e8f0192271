/*
 * Hilt base class for the payment-history search bottom sheet. It wraps the host context in a
 * component-aware ContextWrapper, lazily builds a FragmentComponentManager, and injects the
 * concrete PaymentHistorySearchFragment once through PaymentHistorySearchFragmentComponent. Both
 * onAttach overloads build the wrapper first and then call inject(); the injectedOnce flag stops a
 * second attach from injecting again. getContext() and the layout inflater both hand out the
 * wrapped context, so lookups and inflated views see the fragment's component. ViewModels come
 * from Hilt's default fragment factory, layered over the superclass factory.
 */
package com.pririnor.payapp.feature.pay.ui.history.search;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class PaymentHistorySearchBaseFragment
        extends BaseWelriTecBottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeComponentContext and reused after that. onAttach(Activity) also
     * reads it to tell a first attach from a reattach.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first read in componentManager() sees a fully built manager or
     * null, never a partly published one.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled from the moment the wrapper was
     * built. When true, getContext() keeps returning the wrapper even after super.getContext()
     * becomes null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), so without this flag the members could be injected
     * twice on one instance.
     */
    public boolean injectedOnce = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix flag off, this reports null like a detached fragment,
        // not the cached wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Context that FragmentComponentManager.createContextWrapper builds for this
        // fragment, not the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read in the same step that builds the wrapper, so the flag is fixed for the rest of
            // this instance's life.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injectedOnce) {
            injectedOnce = true;
            ((PaymentHistorySearchFragmentComponent) generatedComponent()).injectPaymentHistorySearchFragment((PaymentHistorySearchFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Double-checked lazy creation of the component manager.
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

    /**
     * Hook that componentManager() calls at most once, while holding componentLock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @androidx.annotation.CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is captured before initializeComponentContext runs, so the check compares
        // against the context from an earlier attach, not one built on this call.
        ContextWrapper wrapper = componentContext;
        // Passes only on the first attach, or when FragmentComponentManager.findActivity of the cached wrapper is this same
        // activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
