/*
 * Binds a ConstraintLayout root to its single required child view, found by R.id.Y0. The inflate
 * overloads inflate the layout, optionally attach it to a parent and pass it to bind, the one
 * place where the lookup and the cast of the root happen.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/** Java ViewBinding for a layout with a single content view. */
public final class ContentViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final View contentView;

    public ContentViewBinding(ConstraintLayout rootView, View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; when a parent is given, it only supplies layout params until addView
        // below attaches the root.
        View root = inflater.inflate(R.layout.s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentViewBinding bind(@NonNull View view) {
        int id = R.id.Y0;
        View contentView = ViewBindings.findChildViewById(view, id);
        // With only one required child there is no labelled block; a miss throws at once, naming
        // the id's resource.
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new ContentViewBinding((ConstraintLayout) view, contentView);
    }
}
