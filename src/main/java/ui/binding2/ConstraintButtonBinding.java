/*
 * Holds typed references to the views of the constraint_button_layout layout: the ConstraintLayout
 * root and one Button. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or hands an already inflated root straight to bind. bind stops with an
 * exception as soon as the button is absent, so a returned binding always has both fields set.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    public ConstraintButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the inflated root has no container to take
        // layout params from and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root;
        // attaching is always refused here and done by hand below, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.constraint_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintButtonBinding bind(@NonNull View rootView) {
        int id = R.id.constraintButton;
        // The button must sit under rootView; a view with this id of a type other than Button
        // makes the cast throw ClassCastException instead.
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            // Turns the numeric id into its resource name so the failure message names the view,
            // not a bare integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the button lookup, so a root that is not a ConstraintLayout
        // only fails here, once the button has been found.
        return new ConstraintButtonBinding((ConstraintLayout) rootView, button);
    }
}
