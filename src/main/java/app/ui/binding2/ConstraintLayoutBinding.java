/*
 * View binding for the constraint_layout layout, whose root is a ConstraintLayout and which
 * exposes no child views. The inflate methods build the view tree and hand it to bind, which only
 * checks for null and casts the root.
 */
package app.ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import coupon.ui.R;

/**
 * View binding whose root view is a ConstraintLayout
 */
public final class ConstraintLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate layout and call bind(rootView)
     */
    @NonNull

    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,

                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.constraint_layout;
        // Inflating with attachToRoot false returns the layout root itself and uses parent only
        // for layout params. The root is then added explicitly, so a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Build layout to java instance
     */
    @NonNull

    public static ConstraintLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ConstraintLayoutBinding((ConstraintLayout) rootView);
    }

}
