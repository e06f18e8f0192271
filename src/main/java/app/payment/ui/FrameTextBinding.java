/*
 * Binds the layout whose FrameLayout root holds a single TextView, giving typed access to both.
 * inflate creates the tree, optionally adds it to a parent, and delegates to bind. bind finds the
 * text view by id and throws a NullPointerException naming the id if it is absent.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import appconfig.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_h5_frame_text_v2.
 */
public final class FrameTextBinding implements ViewBinding {

    @NonNull public final FrameLayout root;
    @NonNull public final TextView label;

    public FrameTextBinding(@NonNull FrameLayout root,
                            @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is supplied only so the root receives layout params; attachToRoot is always
        // false, and attaching is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_h5_frame_text_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.center_text;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Reached only when the label was found; the root must be a FrameLayout or the cast
            // fails.
            return new FrameTextBinding((FrameLayout) rootView, label);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
