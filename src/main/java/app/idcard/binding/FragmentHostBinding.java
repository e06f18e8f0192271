/*
 * Gives typed access to the views of the fragment_host layout: a fragment container, two divider
 * views and a content frame under a ConstraintLayout root. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up each required child by ID in a
 * fixed order. It builds the binding only when all four are found, and otherwise throws an
 * exception that names the first ID it could not find. All fields are final and are set once in
 * the constructor.
 */
package app.idcard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.AppResources;
import resources.R;

/**
 * The binding holds references to views but no state of its own, so the same instance can be kept
 * for as long as its view tree lives.
 */
public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Stores the views exactly as given and checks nothing; bind is the path that confirms each
     * view exists before calling this.
     */
    public FragmentHostBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull View topDividerView, @NonNull View bottomDividerView,
            @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainerView;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets parent supply layout parameters, and
        // it keeps the returned view as the layout root rather than parent. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        // id always holds the last ID searched, so when a lookup returns null and control drops
        // out of the nested checks, the message below names that ID; for example, a missing
        // bottomDividerView leaves id at R.id.bottomDividerView.
        int id;
        id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.topDividerView;
            View topDividerView = ViewBindings.findChildViewById(rootView, id);
            if (topDividerView != null) {
                id = R.id.bottomDividerView;
                View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
                if (bottomDividerView != null) {
                    id = R.id.contentFrame;
                    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                    if (contentFrame != null) {
                        // The root view itself is cast, so a layout whose root is not a
                        // ConstraintLayout fails here with ClassCastException even when all four
                        // children were found.
                        return new FragmentHostBinding((ConstraintLayout) rootView,
                                fragmentContainer, topDividerView, bottomDividerView, contentFrame);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
