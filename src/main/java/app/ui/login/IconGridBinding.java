/*
 * Binds a ConstraintLayout root to four AppCompatImageView children so that callers can reach them
 * as fields instead of repeating lookups. inflate builds the tree and defers to bind. bind
 * searches for each child in the order R.id.d, R.id.D, R.id.M, R.id.h1 and fails on the first one
 * it cannot find.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/** Java ViewBinding for a layout with four icon views. */
public final class IconGridBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatImageView iconFourth;

    public IconGridBinding(
            ConstraintLayout rootView,
            AppCompatImageView iconFirst,
            AppCompatImageView iconSecond,
            AppCompatImageView iconThird,
            AppCompatImageView iconFourth
    ) {
        this.rootView = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is never passed to the inflater; the root is attached explicitly so that
        // bind receives it and not the parent. A null parent with attachToParent true makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconGridBinding bind(@NonNull View view) {
        int id;
        // The labelled block acts as a single failure exit: any missing icon breaks out with id
        // still naming it. For example, a layout lacking R.id.M stops after two successful lookups
        // and reports R.id.M.
        missingId: {
            id = R.id.d;
            // findChildViewById infers its return type from the variable, so a view with this id
            // of another type fails here with ClassCastException.
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(view, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.D;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(view, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.M;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(view, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.h1;
            AppCompatImageView iconFourth = ViewBindings.findChildViewById(view, id);
            if (iconFourth == null) {
                break missingId;
            }

            return new IconGridBinding((ConstraintLayout) view, iconFirst, iconSecond, iconThird, iconFourth);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
