/*
 * Inflates or wraps the bottom_action layout and keeps direct references to its ConstraintLayout
 * root and seven required child views, so callers need no lookups of their own. Both inflate
 * overloads end in bind, which searches for the children one at a time and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import com.pririnor.payapp.feature.pay.ui.R;

public final class BottomActionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView image;
    @NonNull public final LinearLayout actions;
    @NonNull public final TextView label;
    @NonNull public final TextView caption;
    @NonNull public final ImageView arrow;
    @NonNull public final TextView hint;
    @NonNull public final CommonBottomButton button;

    /**
     * Stores the given views without checking them. Only bind confirms that they exist and match
     * the layout.
     */
    public BottomActionBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull LinearLayout actions, @NonNull TextView label, @NonNull TextView caption, @NonNull ImageView arrow, @NonNull TextView hint, @NonNull CommonBottomButton button) {
        this.root = root;
        this.image = image;
        this.actions = actions;
        this.label = label;
        this.caption = caption;
        this.arrow = arrow;
        this.hint = hint;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build layout params for the root, but
        // attaching is done by hand on the next line. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View view = inflater.inflate(R.layout.bottom_action, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static BottomActionBinding bind(@NonNull View view) {
        // The id is set before each search, so after a break it still holds the id of the view
        // that was absent.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missing: {
            id = R.id.bottom_action_image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) break missing;
            id = R.id.bottom_action_actions;
            LinearLayout actions = ViewBindings.findChildViewById(view, id);
            if (actions == null) break missing;
            id = R.id.bottom_action_label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) break missing;
            id = R.id.bottom_action_caption;
            TextView caption = ViewBindings.findChildViewById(view, id);
            if (caption == null) break missing;
            id = R.id.bottom_action_arrow;
            ImageView arrow = ViewBindings.findChildViewById(view, id);
            if (arrow == null) break missing;
            id = R.id.bottom_action_hint;
            TextView hint = ViewBindings.findChildViewById(view, id);
            if (hint == null) break missing;
            id = R.id.bottom_action_button;
            CommonBottomButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) break missing;
            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with a ClassCastException even when every child was found.
            return new BottomActionBinding((ConstraintLayout) view, image, actions, label, caption, arrow, hint, button);
        }
        // Runs only after a break. The id becomes its full resource name, in the form
        // package:type/entry, so the message shows which view the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
