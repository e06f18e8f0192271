/*
 * Base fragment that wires a FlexWidgetModalFragment into Hilt. On attach it wraps the host
 * context, lazily builds the fragment component manager, and injects fields through the generated
 * FlexWidgetModalComponent at most once. getContext and the layout inflater hand out the
 * component-aware wrapper, and view models are created through Hilt's fragment factory.
 */
package app.flex.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFlexFragment extends Fragment implements
        GeneratedComponentManagerHolder {

    /**
     * Created on first attach or getContext, then reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the get-context fix flag; when true, getContext skips its null check on the base
     * context.
     */
    public boolean contextReady = false;

    /**
     * Volatile so the double-checked creation in componentManager gives other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the two onAttach overloads, which both run on a normal attach,
     * inject only once.
     */
    public boolean injected = false;

    public BaseHiltFlexFragment() {
        super();
    }

    public BaseHiltFlexFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Builds the wrapper only the first time; later attaches reuse it.
     */
    private void ensureComponent() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached unless the fix flag is set.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponent();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponent();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponent() {
        return new FragmentComponentManager(this);
    }

    /**
     * Casts the generated component to FlexWidgetModalComponent and this fragment to
     * FlexWidgetModalFragment; a subclass of any other type fails here with ClassCastException.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            FlexWidgetModalComponent component = (FlexWidgetModalComponent) generatedComponent();
            component.injectModal(
                    (FlexWidgetModalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The wrapper is built before injection so code run during injection that calls getContext
     * gets it.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectOnce();
    }

    /**
     * Clones the inflater with a component-aware context so views inflated for this fragment can
     * reach its Hilt components.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    /**
     * androidx's onAttach(Context) calls this overload when the host is an Activity; the check
     * throws IllegalStateException if a later attach names a different activity than the
     * wrapper's.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponent();
        injectOnce();
    }
}
