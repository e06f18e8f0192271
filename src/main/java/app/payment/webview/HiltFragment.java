/*
 * Wraps the base bottom sheet so that Hilt can inject it: on attach it builds a context wrapper
 * tied to this fragment once, then fills the fragment's fields once through the generated fragment
 * component. getContext and the layout inflater both hand out wrapped contexts, so views and
 * lookups resolve through the fragment's component. Order matters in both onAttach overloads: the
 * superclass attaches first, so super.getContext() is non-null when the wrapper is built, and the
 * wrapper exists before inject reaches the component.
 */
package app.payment.webview;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pririnor.payapp.feature.webview.WebViewBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends WebViewBottomSheetFragment {

    /**
     * Created at most once, by initComponentContext, and then reused for the life of this
     * instance.
     */
    public ContextWrapper componentContext;


    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is built; when true, getContext
     * keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextInjectedFlag = false;

    /**
     * Guards inject so the component's inject runs once per instance, even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            // The null check makes repeated attaches reuse the first wrapper rather than building
            // a new one.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjectedFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((TermsBottomSheetFragmentComponent) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((app.payment.webview.WebViewBottomSheetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag false, there is no base context, so null is
        // returned instead of a wrapper.
        if (super.getContext() == null && !contextInjectedFlag) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper, so views it inflates see the component context
        // rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a first attach the wrapper is null and the check passes; on a later attach it fails
        // unless the wrapper's activity is the same one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
