/*
 * Binds the nid_simple_login_list layout, rooted in a NestedScrollView, to six required child
 * views held in final fields. inflate builds the tree and hands its root to bind, which looks each
 * child up in a fixed order. It either returns a fully populated binding or throws a
 * NullPointerException naming the first absent one. There are no optional lookups, so no field of
 * a bound instance is null.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.navercorp.nid.login.widget.NidFooterView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginListBinding implements ViewBinding {
    /**
     * Not annotated, but bind always sets it to the inflated view cast to NestedScrollView.
     */
    public final NestedScrollView root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout overlay;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final NidFooterView footer;

    /**
     * Stores the references unchecked; the non-null guarantee comes only from bind.
     */
    public LoginListBinding(
        NestedScrollView root,
        ImageView logo,
        ImageView icon,
        RecyclerView recyclerView,
        RelativeLayout overlay,
        LinearLayout panel,
        NidFooterView footer
    ) {
        this.root = root;
        this.logo = logo;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.overlay = overlay;
        this.panel = panel;
        this.footer = footer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflate this binding from a layout inflater.
     *
     * @param inflater Layout inflater
     * @return New binding for the layout
     */
    @NonNull
    public static LoginListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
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
    public static LoginListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. When attachToParent is true it must be
        // non-null, since addView is called on it before bind runs.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_simple_login_list, parent, false);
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
    public static LoginListBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress. If logo, icon and recyclerView are
        // found but overlay is not, the chain stops with id set to R.id.overlay.
        int id = com.navercorp.nid.login.R.id.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (logo != null) {
            id = com.navercorp.nid.login.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = com.navercorp.nid.login.R.id.recycler_view;
                // Each cast fails with ClassCastException when the view under the expected id has
                // another type.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = com.navercorp.nid.login.R.id.overlay;
                    RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (overlay != null) {
                        id = com.navercorp.nid.login.R.id.panel;
                        LinearLayout panel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (panel != null) {
                            id = com.navercorp.nid.login.R.id.footer;
                            NidFooterView footer = (NidFooterView) ViewBindings.findChildViewById(view, id);
                            if (footer != null) {
                                // The root is cast only after all six children are found.
                                return new LoginListBinding(
                                    (NestedScrollView) view,
                                    logo,
                                    icon,
                                    recyclerView,
                                    overlay,
                                    panel,
                                    footer
                                );
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the stored numeric id to its full resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
