/*
 * Sets up Hilt injection for a fragment. Either onAttach overload wraps the host context and then
 * runs member injection once, reaching the component through generatedComponent() and a lazily
 * built, lock-guarded manager. getContext() and onGetLayoutInflater() hand out wrapped contexts,
 * so callers and inflated views see the fragment's component.
 */
package com.pririnor.payapp;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read once, together with the wrapper; when true, getContext() keeps returning the wrapper
     * after the fragment loses its host context.
     */
    public boolean contextGuardDisabled = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext(): calling the overridden getContext() here would re-enter
            // this method while the wrapper is still null and recurse without end.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextGuardDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach the plain context is null; unless the flag turned this check off, callers
        // get null, as with an ordinary Fragment, instead of the old wrapper.
        if (super.getContext() == null && !this.contextGuardDisabled) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Runs the generated member injection only once per instance.
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((ComponentInjector) generatedComponent()).inject((HomeTabFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must exist before injection, which goes through generatedComponent() and so through the
        // component manager.
        initComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context wrapper, so views inflated for this fragment get a
        // context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On first attach the wrapper is null and the check passes; a later attach to another
        // activity throws IllegalStateException, because the wrapper still points at the old one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }

    public InjectableFragment(int i) {
        super(i);
    }
}
