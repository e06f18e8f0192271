/*
 * Base activity that wires dependency injection into BaseAppLockActivity. Each constructor
 * registers a context-available listener that calls inject(). inject() lazily creates the
 * ActivityComponentManager, casts its component to the BaseAppLockActivity_GeneratedInjector entry
 * point and injects the activity once. onCreate then fetches the SavedStateHandleHolder from the
 * same manager, and onDestroy clears it.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import host.AuthHost;

public abstract class Hilt_BaseAppLockActivity extends AuthHost implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards creation of componentManager, so concurrent first calls build only one manager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set before injection starts, so any later call to inject() returns at once. It is never
     * reset, so a failed injection is not retried.
     */
    public boolean injected = false;
    /**
     * Stays null until onCreate reaches initSavedStateHolder, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHolder;

    public Hilt_BaseAppLockActivity() {
        registerContextListener();
    }

    public Hilt_BaseAppLockActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    // Member injection runs as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_BaseAppLockActivity.this.inject();
            }
        });
    }

    private void initSavedStateHolder() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHolder = holder;
        // Only a holder that reports itself invalid receives this activity's default view-model
        // creation extras; any other holder is kept unchanged.
        if (holder.isInvalid()) {
            this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the unlocked check skips the lock once the manager exists. The
        // second check inside the lock stops two threads that both saw null from each creating a
        // manager.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * componentManager() calls this at most once per activity, because of the locked double check.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The cast succeeds only when the running object is a BaseAppLockActivity.
        // generatedComponent() also creates the component manager if it does not exist yet.
        this.injected = true;
        ((BaseAppLockActivity_GeneratedInjector) generatedComponent()).injectActivity((BaseAppLockActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's factory with Hilt's activity factory for view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. If injection has not already created the component manager,
        // componentManager() builds it here.
        initSavedStateHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
