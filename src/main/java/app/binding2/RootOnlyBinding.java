/*
 * Wraps the root_only layout, whose ConstraintLayout root has no children bound. bind does no
 * child lookup, so it only checks for null and casts.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.rootView = constraintLayout2;
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View view) {
        // The explicit null check turns a null argument into NullPointerException with the message
        // "rootView"; a non-null view that is not a ConstraintLayout throws ClassCastException at
        // the cast.
        if (view != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // Both fields receive the same cast object, so a binding made by bind holds one
            // reference twice.
            return new RootOnlyBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static RootOnlyBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws at addView before bind runs.
        View view = layoutInflater.inflate(R.layout.root_only, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
