/*
 * Wraps the transport_box_type_view layout, whose FrameLayout root is the only view it holds.
 * inflate builds the tree and passes it to bind, which rejects null and casts the root; no child
 * lookups take place.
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

public final class TransportBoxTypeViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public TransportBoxTypeViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportBoxTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportBoxTypeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for parent without
        // adding it. The manual add that follows needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.transport_box_type_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportBoxTypeViewBinding bind(@NonNull View rootView) {
        // An explicit runtime check, because the annotation does not prevent null. A root that is
        // not a FrameLayout fails afterwards with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TransportBoxTypeViewBinding((FrameLayout) rootView);
    }
}
