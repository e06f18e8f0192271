/*
 * Binds the fragment_host layout, whose ConstraintLayout root holds one FragmentContainerView.
 * inflate delegates to inflateWithParent, which inflates without attaching, adds the root to the
 * parent only on request, and passes it to bind. bind finds the container by ID and throws a
 * NullPointerException carrying the ID's resource name if it is missing.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.transport.res.R2;
import payments.transport.res.R;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; attaching is done by
        // addView only when asked.
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        // With a single required view no labeled block is needed: the check and the throw sit
        // inline.
        int id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a ConstraintLayout; another root type throws a
        // ClassCastException here.
        return new FragmentHostBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
