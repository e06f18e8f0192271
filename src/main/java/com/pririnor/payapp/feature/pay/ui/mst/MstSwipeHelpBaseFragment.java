/*
 * Hilt base class for the MST swipe-help bottom sheet. It follows the same pattern: a lazily
 * created FragmentComponentManager, a component-aware ContextWrapper over the host context, and a
 * single injection of the concrete MstSwipeHelpBottomSheetFragment through
 * MstSwipeHelpBottomSheetFragmentComponent. Each onAttach overload first makes sure the wrapper
 * exists and then calls inject(), which the injectedOnce flag limits to one run. getContext() and
 * onGetLayoutInflater expose the wrapper instead of the raw host context. ViewModel creation goes
 * through Hilt's default fragment factory wrapped around the superclass factory.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class MstSwipeHelpBaseFragment
        extends BaseWelriTecBottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Created on the first call to initializeComponentContext and kept after that.
     * onAttach(Activity) compares its activity against the new one.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that componentManager() can skip the lock once a manager has been safely
     * published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Caches FragmentGetContextFix.isFragmentGetContextFixDisabled. If true, getContext() still
     * returns the wrapper once the superclass context is gone.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Guards inject(), because both attach callbacks call it and members must be set only once per
     * instance.
     */
    public boolean injectedOnce = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // No host context and the flag is false: behave like a detached fragment and return null.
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
        // Inflated views take the Context from FragmentComponentManager.createContextWrapper for this fragment instead of the host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated together with the wrapper, so it keeps the value seen on first
            // initialization.
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injectedOnce) {
            injectedOnce = true;
            ((MstSwipeHelpBottomSheetFragmentComponent) generatedComponent()).injectMstSwipeHelpBottomSheetFragment((MstSwipeHelpBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
     * Called at most once, by componentManager() inside the synchronized block.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @androidx.annotation.CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeComponentContext, so a wrapper left from an earlier attach is
        // what gets checked against the new activity.
        ContextWrapper wrapper = componentContext;
        // Accepts only a first attach, or a reattach where FragmentComponentManager.findActivity of the cached wrapper is this
        // activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
