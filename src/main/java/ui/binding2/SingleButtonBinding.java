/*
 * Holds typed references to the single_button_layout layout: its ConstraintLayout root and one
 * Button. The inflate overloads create the view tree and pass it to bind, which a caller can also
 * use on a root inflated elsewhere. bind throws a NullPointerException naming the id when the
 * button is missing, so any returned binding has both fields set.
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

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    public SingleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params; attaching is refused here and
        // done by addView below only when attachToParent is true.
        View root = inflater.inflate(R.layout.single_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleButtonBinding bind(@NonNull View rootView) {
        int id = R.id.singleButton;
        // A view with this id of a class other than Button makes the cast throw ClassCastException
        // rather than reaching the null check.
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            // The id is resolved to its resource name so the message says which view the layout
            // lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the button is found, so a non-ConstraintLayout root fails
        // here with ClassCastException.
        return new SingleButtonBinding((ConstraintLayout) rootView, button);
    }
}
