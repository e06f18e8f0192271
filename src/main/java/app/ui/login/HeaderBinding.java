package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the header layout. Both children are required, and the root must be a ConstraintLayout.
 */
public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    public HeaderBinding(
        ConstraintLayout root,
        AppCompatImageView icon,
        AppCompatTextView titleText
    ) {
        super();
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflate this binding from a layout inflater.
     *
     * @param inflater Layout inflater
     * @return New binding for the layout
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate this binding and optionally attach it to a parent.
     *
     * @param inflater Layout inflater
     * @param parent Parent view group
     * @param attachToParent Whether to attach to parent
     * @return New binding for the layout
     */
    @NonNull
    public static HeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false here and the view is added by hand, so bind() gets the layout root. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the layout resource to a binding class.
     *
     * @param view Root view of the layout
     * @return New binding for the layout
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // icon is checked before titleText. If both are missing, only icon's id is reported.
        int id = com.navercorp.nid.login.R.id.R;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = com.navercorp.nid.login.R.id.n0;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // The root cast runs only after both children are found. A wrong root type then
                // throws ClassCastException.
                return new HeaderBinding((ConstraintLayout) view,
                    icon,
                    titleText);
            }
        }
        // id holds whichever of the two lookups returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
