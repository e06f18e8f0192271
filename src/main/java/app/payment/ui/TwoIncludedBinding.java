/*
 * Binds a ConstraintLayout root that includes two copies of one nested layout, exposing each as
 * its own IncludedItemBinding. bind finds the two include roots by id and passes each to
 * IncludedItemBinding.bind. The outer binding therefore holds two separate nested bindings of the
 * same type.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appconfig.R;

public final class TwoIncludedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Built from the view with id first_included, while mpmCustomError comes from second_included.
     */
    @NonNull
    public final IncludedItemBinding mpmError;

    @NonNull
    public final IncludedItemBinding mpmCustomError;

    public TwoIncludedBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludedItemBinding firstIncluded,
            @NonNull IncludedItemBinding secondIncluded) {
        this.root = rootView;
        this.mpmError = firstIncluded;
        this.mpmCustomError = secondIncluded;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoIncludedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoIncludedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_included, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoIncludedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_included;
            // Looked up as a plain View, since only the nested binding built from it is stored.
            View firstIncluded = ViewBindings.findChildViewById(rootView, id);
            if (firstIncluded == null) {
                break missingId;
            }
            // The nested bind runs before the second lookup, so any exception it throws surfaces
            // before second_included is checked.
            IncludedItemBinding binding_firstIncluded = IncludedItemBinding.bind(firstIncluded);

            id = R.id.second_included;
            View secondIncluded = ViewBindings.findChildViewById(rootView, id);
            if (secondIncluded == null) {
                break missingId;
            }
            IncludedItemBinding binding_secondIncluded = IncludedItemBinding.bind(secondIncluded);

            // The cast requires a ConstraintLayout root. Both nested bindings are passed in lookup
            // order to match the constructor.
            return new TwoIncludedBinding((ConstraintLayout) rootView, binding_firstIncluded,
                    binding_secondIncluded);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
