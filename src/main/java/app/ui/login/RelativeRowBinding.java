/*
 * Binds a ConstraintLayout root to a RelativeLayout child and a LinearLayout child, found by
 * R.id.O and R.id.Y0. inflate creates the tree and passes it to bind, which is also the entry
 * point for a tree inflated elsewhere. bind throws if either child is missing.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/** Java ViewBinding for a row with a relative content layout and a linear bottom layout. */
public final class RelativeRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    public RelativeRowBinding(
            ConstraintLayout rootView,
            RelativeLayout contentLayout,
            LinearLayout bottomLayout
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches; the root is added by hand so that bind receives it.
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeRowBinding bind(@NonNull View view) {
        int id;
        // After a break, id holds the lookup that failed: R.id.O if the first child is missing,
        // otherwise R.id.Y0.
        missingId: {
            id = R.id.O;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.Y0;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires the given view to be the layout's
            // ConstraintLayout root.
            return new RelativeRowBinding((ConstraintLayout) view, contentLayout, bottomLayout);
        }

        // Reached only by a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
