package com.pririnor.payapp.feature.pay.ui.widget.config;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.common.app.widget.appwidget.AbstractWidgetConfigActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for widget config activities. It injects fields once a context is available and
 * serves Hilt view models through its default factory.
 */
public abstract class HiltWidgetConfigActivity extends AbstractWidgetConfigActivity implements GeneratedComponentManagerHolder {

    /**
     * Creates a new instance of {@link HiltWidgetConfigActivity}, initializing the Hilt dependency injection.
     *
     * <p>The constructor sets up a context listener to ensure that dependencies are injected once
     * the context becomes available.</p>
     */
    public HiltWidgetConfigActivity() {
        super();
        // Registered in the constructor so the listener fires during super.onCreate. Fields are
        // then injected before any code that follows super.onCreate in subclasses.
        this.addContextListener();
    }

    /**
     * Adds a listener that injects dependencies when the context is available.
     */
    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltWidgetConfigActivity.this.inject();
            }
        });
    }

    /**
     * Initializes the saved state handle holder and sets its extras if it is invalid.
     */
    private void injectIfNeeded() {
        // Must run after super.onCreate, because the component is only usable once injection has
        // happened.
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // Only a fresh holder takes the creation extras. A holder that is already valid keeps its
        // existing state.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Holds the instance of the ActivityComponentManager that manages the generated activity component.
     *
     * <p>This variable is marked volatile to ensure proper synchronization and
     * double-checked locking for thread safety when initializing the component.</p>
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Holds a lock object used for synchronizing access to the component manager.
     *
     * <p>This object is used to ensure that the generated activity component
     * is only initialized once in a thread-safe manner.</p>
     */
    public final Object componentManagerLock = new Object();

    /**
     * Retrieves the {@link ActivityComponentManager} for this activity.
     *
     * <p>This method ensures that the component manager is properly created only once,
     * using double-checked locking to achieve thread-safety.</p>
     *
     * @return The {@link ActivityComponentManager} for the activity.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set. The
        // second check inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Creates a new instance of {@link ActivityComponentManager}.
     *
     * @return A new instance of {@link ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Retrieves the generated component for the activity from its component manager.
     *
     * @return The generated component for this activity.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Saved state handle holder instance, used to manage saved state across configuration changes.
    public SavedStateHandleHolder savedStateHandleHolder;

    // Flag indicating whether the activity has already been injected.
    public boolean injected = false;

    /**
     * Injects dependencies into the activity.
     */
    public void inject() {
        // The flag is set before injecting, so a second listener or a re-entrant call does
        // nothing. Injection happens at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((AbstractPaymentWidgetConfigActivityComponent) this.generatedComponent())
                    .injectAbstractPaymentWidgetConfigActivity((AbstractPaymentWidgetConfigActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Retrieves the default ViewModel factory for this activity.
     *
     * <p>This is overridden to include Hilt's activity-scoped ViewModel factories.</p>
     *
     * @return The default ViewModel factory for this activity.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built from the component; any other class falls back to the
        // superclass factory passed here.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Called when the activity is created.
     *
     * <p>Calls the superclass's {@code onCreate} method and then initializes the saved state handle holder.</p>
     *
     * @param savedInstanceState The saved state from the previous instance, if any.
     */
    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    /**
     * Called when the activity is destroyed.
     *
     * <p>Clears the saved state handle holder if it exists.</p>
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached injectIfNeeded. Clearing releases the holder when the
        // activity is destroyed.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
