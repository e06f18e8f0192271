/*
 * Binds the two_text layout, a ConstraintLayout root with two WelriTecTextView children and an
 * ImageView, and gives callers typed references to them. The inflate overloads create the tree and
 * pass it to bind. bind checks primary, icon, then secondary, and either constructs the binding or
 * throws an exception naming the first id it failed to find. Instances are immutable after
 * construction.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

/**
 * Binds two_text: primary and secondary WelriTecTextView fields with an icon between them, listed in
 * lookup order.
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final WelriTecTextView primaryText;
    @NonNull public final ImageView icon;
    @NonNull public final WelriTecTextView secondaryText;

    /**
     * Stores the references unchecked. Only bind confirms that they come from a matching layout.
     */
    public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull WelriTecTextView primaryText, @NonNull ImageView icon, @NonNull WelriTecTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.icon = icon;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, with no container layout params; the caller decides where to add
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params, and the add happens explicitly afterwards; parent
        // must be non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // Tracks the current lookup so the code after the block can report which id was missing.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missing: {
            // With the primary and secondary both missing, the loop stops here and only
            // two_text_primary appears in the exception.
            id = R.id.two_text_primary;
            // A view of another class under this id fails with a ClassCastException, not with the
            // missing-view message.
            WelriTecTextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText == null) break missing;
            id = R.id.two_text_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missing;
            id = R.id.two_text_secondary;
            WelriTecTextView secondaryText = ViewBindings.findChildViewById(view, id);
            if (secondaryText == null) break missing;
            // The root argument is cast, not searched for, so bind must be given the layout's own
            // root.
            return new TwoTextBinding((ConstraintLayout) view, primaryText, icon, secondaryText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
