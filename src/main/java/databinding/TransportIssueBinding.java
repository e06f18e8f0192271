/*
 * Gives typed access to the two included sub-layouts of transport_issue under a FrameLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds each included
 * view by id and wraps it with its own binding class, so the nested bindings are built from views
 * already in this tree. If an id is missing, bind throws before any binding object is created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;
import databinding.TransportIssueContentBinding;
import databinding.TransportLoadingBinding;

/**
 * View binding of the layout transport_issue, the transport card issue screen (loading, then the terms consent).
 */
public final class TransportIssueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TransportLoadingBinding loadingLayout;

    @NonNull
    public final TransportIssueContentBinding issueLayout;

    /**
     * Private, so instances come only from bind, after both nested bindings have been built.
     */
    private TransportIssueBinding(@NonNull FrameLayout rootView, @NonNull TransportLoadingBinding loadingLayout, @NonNull TransportIssueContentBinding issueLayout) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.issueLayout = issueLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportIssueBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to resolve against, and
        // the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root rather than
        // parent, and bind needs that root. Parent still supplies the layout params. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.transport_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportIssueBinding bind(@NonNull View rootView) {
        // The lookups run in this order, so if both ids are missing, loading_layout is the one
        // reported.
        View loadingLayoutView = ViewBindings.findChildViewById(rootView, R.id.loading_layout);
        if (loadingLayoutView == null) {
            throw missing(rootView, R.id.loading_layout);
        }
        // The found view is the root of the included layout, so the nested bind searches inside it
        // and applies its own root cast.
        TransportLoadingBinding loadingLayout = TransportLoadingBinding.bind(loadingLayoutView);
        View issueLayoutView = ViewBindings.findChildViewById(rootView, R.id.issue_layout);
        if (issueLayoutView == null) {
            throw missing(rootView, R.id.issue_layout);
        }
        TransportIssueContentBinding issueLayout = TransportIssueContentBinding.bind(issueLayoutView);
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new TransportIssueBinding((FrameLayout) rootView, loadingLayout, issueLayout);
    }

    /**
     * Returns the exception instead of throwing it, so call sites read as throw missing(...) and
     * the compiler sees that branch end. getResourceName gives the package:type/name form.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
