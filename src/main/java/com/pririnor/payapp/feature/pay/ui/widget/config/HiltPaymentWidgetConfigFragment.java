package com.pririnor.payapp.feature.pay.ui.widget.config;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for the widget config fragment. It wraps the fragment's context, injects fields on
 * attach, and serves Hilt view models.
 */
public abstract class HiltPaymentWidgetConfigFragment extends AbstractWidgetFragment implements GeneratedComponentManagerHolder {

    /**
     * Initializes the context wrapper if it is not already initialized.
     */
    private void initContextWrapperIfNeeded() {
        // The wrapper is built once, from the first context seen. Later calls reuse it; the check
        // in onAttach(Activity) enforces that the activity stays the same.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same context as the wrapper and fixed from then on.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * A context wrapper for the fragment.
     */
    public ContextWrapper componentContext;

    /**
     * Returns the generated component.
     *
     * @return the generated Dagger component instance.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Flag to disable the context fix.
     */
    public boolean disableGetContextFix = false;

    /**
     * Returns the context for the fragment.
     * Returns null if the fragment has no context and the context fix is not disabled.
     *
     * @return the fragment context or null.
     */
    @Override
    public Context getContext() {
        // While the fragment is detached, the result is null unless the fix is disabled. Otherwise
        // the wrapper is returned, and it is created on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initContextWrapperIfNeeded();
            return this.componentContext;
        }
    }

    /**
     * Returns the default factory for creating ViewModels scoped to this fragment.
     *
     * @return the default ViewModelProvider.Factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Holds the instance of the FragmentComponentManager, ensuring thread-safe initialization.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object to synchronize access to the componentManager instance.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Returns the component manager. This method ensures that the component manager
     * is created only once, in a thread-safe manner.
     *
     * @return the FragmentComponentManager instance.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Called when the fragment is first attached to a context.
     * Initializes the context wrapper and injects dependencies if needed.
     *
     * @param context The context to which the fragment is attached.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads can run for one attach. The null check and the injected flag
        // keep setup and injection to a single pass.
        super.onAttach(context);
        this.initContextWrapperIfNeeded();
        this.injectIfNeeded();
    }

    /**
     * Called when the layout inflater is being created, typically during the fragment's lifecycle.
     *
     * @param savedInstanceState The saved instance state of the fragment, if any.
     * @return A layout inflater instance cloned in the fragment's component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper bound to this fragment, so views inflated here
        // resolve against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates a new instance of {@link FragmentComponentManager}.
     *
     * @return A new instance of {@link FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Flag indicating whether the fragment has already been injected.
     */
    public boolean injected = false;

    /**
     * Injects dependencies into the fragment if they haven't been injected yet.
     */
    public void injectIfNeeded() {
        // Set before injecting, because both onAttach overloads call this. Fields are injected
        // exactly once.
        if (!this.injected) {
            this.injected = true;
            ((PaymentWidgetConfigFragmentComponent) this.generatedComponent())
                    .injectFragment((PaymentWidgetConfigFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Called when the fragment is attached to an activity.
     * Checks that it is not attached to a different activity, then initializes the
     * context wrapper and injects dependencies if needed.
     *
     * @param activity The activity to which the fragment is attached.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Attaching to a different activity would leave the wrapper and component bound to the old
        // one. That fails here instead of leaking it.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        this.initContextWrapperIfNeeded();
        this.injectIfNeeded();
    }
}
