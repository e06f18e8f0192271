package com.pririnor.payapp.feature.pay.ui.mst;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import nk0.i_2;

import vk0.d_2;

public abstract class MstSwipeHelpBaseFragment
        extends BaseWelriTecBottomSheetDialogFragment
        implements d_2 {
    public ContextWrapper componentContext;
    public volatile i_2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedOnce = false;

    @Override
    public final Object c0() {
        return M().c0();
    }

    @Override
    public Context getContext() {
        // Returns null only while both the base context and the injected flag are unset; after
        // that, the cached wrapper is returned even once the base context is gone.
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

    @a0.i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views take the Context from i_2.c for this fragment instead of the host's.
        return inflater.cloneInContext(i_2.c(inflater, this));
    }

    private void initializeComponentContext() {
        // Set once: later attaches reuse the same wrapper and injected flag.
        if (componentContext == null) {
            componentContext = i_2.b(super.getContext(), this);
            injected = ik0.a_2.a(super.getContext());
        }
    }

    public void inject() {
        // Setting the flag first means an exception during injection is not retried on the next
        // attach.
        if (!injectedOnce) {
            injectedOnce = true;
            ((MstSwipeHelpBottomSheetFragmentComponent) c0()).injectMstSwipeHelpBottomSheetFragment((MstSwipeHelpBottomSheetFragment) vk0.i_2.a(this));
        }
    }

    // Double-checked lazy creation of the component manager.
    @Override
    public final i_2 M() {
        // The volatile read makes the unlocked fast path safe. The inner null check stops two
        // threads that both passed the first check from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public i_2 createComponentManager() {
        return new i_2(this);
    }

    @a0.i_2
    @k0_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Accepts only a first attach, or a reattach where i_2.d of the cached wrapper is this
        // activity.
        vk0.f_2.d(wrapper == null || i_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
