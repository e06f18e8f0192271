/*
 * Gives a payment RecyclerView Hilt member injection. Each constructor asks for injection, which
 * lazily creates a ViewComponentManager, treats its generated component as a
 * PaymentRecyclerViewComponent and injects the view. The injected flag and the cached
 * componentHolder are per-view state, so injection and manager creation each happen at most once.
 */
package recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BasePaymentRecyclerView extends RecyclerView implements GeneratedComponentManagerHolder {

    public boolean injected;
    public ViewComponentManager componentHolder;

    public BasePaymentRecyclerView(Context context) {
        super(context);
        // Skipped when isInEditMode() is true, as in the layout editor preview, so the preview
        // never reaches for the app's component.
        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }

    public BasePaymentRecyclerView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }

    public BasePaymentRecyclerView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }

    /**
     * Returns the generated component of the component holder.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component holder, creating it with {@link #createComponent()} on first use.
     */
    @Override
    public final ViewComponentManager componentManager() {
        if (componentHolder == null) {
            componentHolder = createComponent();
        }
        return componentHolder;
    }

    /**
     * Creates the component holder for this view.
     */
    public ViewComponentManager createComponent() {
        // The false argument tells the manager that this view requests no fragment bindings.
        return new ViewComponentManager(this, false);
    }

    /**
     * Injects the members of this view once.
     */
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during inject() returns
            // without injecting twice.
            injected = true;
            PaymentRecyclerViewComponent entryPoint = (PaymentRecyclerViewComponent) generatedComponent();
            // The explicit cast holds only when the concrete view is a PaymentRecyclerView; any
            // other subclass fails here with ClassCastException.
            PaymentRecyclerView recyclerView = (PaymentRecyclerView) UnsafeCasts.unsafeCast(this);
            entryPoint.inject(recyclerView);
        }
    }
}
