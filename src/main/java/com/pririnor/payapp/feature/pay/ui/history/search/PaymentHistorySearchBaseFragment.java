package com.pririnor.payapp.feature.pay.ui.history.search;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ik0.a_2;

import nk0.i_2;

import vk0.d_2;
import vk0.f_2;

public abstract class PaymentHistorySearchBaseFragment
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
        // Before attach, with no cached wrapper and injected still false, this returns null. After
        // detach, the cached wrapper is still returned whenever injected is true.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory passed in is the fallback for view models that the Hilt factory does
        // not build itself.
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
        // Views inflated through this inflater get the Context that i_2.c builds for this
        // fragment, not the host's.
        return inflater.cloneInContext(i_2.c(inflater, this));
    }

    private void initializeComponentContext() {
        // The wrapper and the injected flag are set together once and kept across later calls.
        if (componentContext == null) {
            componentContext = i_2.b(super.getContext(), this);
            injected = a_2.a(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before injecting, so the second onAttach overload, or a throw during
        // injection, never causes a second injection.
        if (!injectedOnce) {
            injectedOnce = true;
            ((PaymentHistorySearchFragmentComponent) c0()).injectPaymentHistorySearchFragment((PaymentHistorySearchFragment) vk0.i_2.a(this));
        }
    }

    // Double-checked lazy creation of the component manager.
    @Override
    public final i_2 M() {
        // The field is volatile so a thread that skips the lock still sees a fully built object.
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
        // Passes only on the first attach, or when i_2.d of the cached wrapper is this same
        // activity.
        f_2.d(wrapper == null || i_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
