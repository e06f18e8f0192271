/*
 * Base for LocationTermsAgreementBottomSheetFragment that joins the bottom sheet to Hilt's
 * fragment component. On attach it wraps the host context once, then injects members once through
 * LocationTermsAgreementBottomSheetFragmentInjector. It takes the component from a
 * FragmentComponentManager created lazily under componentManagerLock. getContext returns the
 * wrapper, the layout inflater is cloned onto a wrapper of its own, and the default ViewModel
 * factory is routed through Hilt. Inflated views therefore reach the fragment's bindings, and view
 * models are built by Hilt where they are bound.
 */
package com.pririnor.payapp.feature.coupon.ui.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLocationTermsAgreementBottomSheetFragment extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach, then kept and compared against the activity of any later
     * attach.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Read only when componentContext is created; while it is false, getContext() returns null
     * whenever the fragment is detached.
     */
    public boolean disableGetContextFix;

    public final Object componentManagerLock;

    public boolean injected;

    public HiltLocationTermsAgreementBottomSheetFragment() {
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // injected flips before the component call, so a second attach callback, or a re-entrant
        // call, returns at once.
        if (!injected) {
            injected = true;
            ((LocationTermsAgreementBottomSheetFragmentInjector) generatedComponent()).inject((LocationTermsAgreementBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a later attach comes from a different activity than
        // the one the stored wrapper belongs to. For example, an instance reattached after its
        // activity was recreated fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
