/*
 * Hilt base for SystemNoticeFragment that supplies a wrapped context, a Hilt-aware ViewModel
 * factory and a Hilt-aware layout inflater, and injects the fragment when it attaches. Both
 * onAttach overloads first build the context wrapper through injectIfNeeded and then call inject.
 * inject asks the lazily created FragmentComponentManager for the fragment component and injects
 * this object once. The component manager is shared state created under componentLock, while
 * componentContext and the injected flag are read and written without locking.
 */
package com.pririnor.payapp.notice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSystemNoticeFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;

    public boolean contextInjected = false;

    /**
     * Volatile so the unlocked null check in componentManager sees a fully published manager
     * created by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltSystemNoticeFragment() {
    }

    public HiltSystemNoticeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock stops two racing callers
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            // Built only the first time; every later call returns the same wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether getContext may keep returning the wrapper after super.getContext()
            // has become null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment has no context unless the get-context fix is disabled.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so when both onAttach overloads run during one attach,
        // or attach happens again, the fragment is injected only once.
        if (!injected) {
            injected = true;
            ((SystemNoticeComponent) generatedComponent()).injectFragment(UnsafeCasts.<SystemNoticeFragment>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a reattach to a different activity, because componentContext was built for the
        // first one and would keep pointing at it.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so views inflated by this fragment can
        // reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
