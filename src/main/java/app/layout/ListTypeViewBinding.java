/*
 * Wraps the list_type_view layout, whose FrameLayout root is its only bound view. inflate builds
 * the tree from the resource, and bind casts the root and wraps it without looking up any
 * children.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import resources.R;

public final class ListTypeViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ListTypeViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTypeViewBinding bind(@NonNull View rootView) {
        // The NonNull annotation does not stop a null at runtime, so bind checks explicitly and
        // throws with the parameter name. A root that is not a FrameLayout then fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ListTypeViewBinding((FrameLayout) rootView);
    }
}
