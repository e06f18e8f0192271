package app.payment.webview;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pririnor.payapp.feature.webview.WebViewBottomSheetFragment;

import nk0.i_2;

import vk0.f_2;

public abstract class HiltFragment extends WebViewBottomSheetFragment {

    public ContextWrapper componentContext;


    public boolean contextInjectedFlag = false;

    public boolean injected = false;

    /**
     * Builds the wrapper only once. Later calls keep the first one even if the base context
     * changes.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = i_2.b(super.getContext(), this);
            contextInjectedFlag = ik0.a_2.a(super.getContext());
        }
    }

    @Override
    public void inject() {
        // Both onAttach overloads call this, so the flag limits injection to a single run.
        if (!injected) {
            injected = true;
            ((TermsBottomSheetFragmentComponent) ((vk0.d_2) vk0.i_2.a(this)).c0()).inject((TermsBottomSheetFragment) vk0.i_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context, this returns null instead of building a wrapper.
        if (super.getContext() == null && !contextInjectedFlag) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    @a0.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that inflated views get the context derived for this fragment,
        // not the base one.
        return onGetLayoutInflater.cloneInContext(i_2.c(onGetLayoutInflater, this));
    }

    @Override
    @a0.i_2
    @k0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach always passes. A later attach must resolve to the same activity, or this
        // check fails with the message shown.
        f_2.d(contextWrapper == null || i_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
