package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base for the bottom sheet: it wraps the context, builds the component lazily and
 * injects the owning fragment once on attach.
 */
public abstract class InjectableBottomSheetFragment extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Context wrapper returned by {@link #getContext()}, created on first use.
     */
    public ContextWrapper componentContext;

    /**
     * Read once; when set, {@link #getContext()} keeps returning the wrapper even without a base context.
     */
    public boolean disableGetContextFix = false;

    /**
     * Creates the component lazily in case multiple attempts are made to access it.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the lazy creation of {@link #componentManager}.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the component call, so the second onAttach overload cannot inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The wrapper is built only once, and the fix flag is read only at that moment.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The owner cast by UnsafeCasts must be a LauncherIconSelectorBottomSheetFragment, or the
     * cast throws ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((LauncherIconSelectorComponent) generatedComponent()).inject(
                    (LauncherIconSelectorBottomSheetFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @CallSuper
    @Override
    public @Deprecated void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so the check sees the Activity from any earlier
        // attach.
        ContextWrapper wrapper = componentContext;

        // A retained fragment must not be attached again to a different Activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host this returns null, unless the flag is set; then the wrapper is returned
        // anyway.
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

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: volatile makes the built manager visible to other threads, and
        // createComponentManager runs at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override this method is used to override component creation **/
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
