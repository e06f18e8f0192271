package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidSimpleLoginRecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the modal login layout. Every view here is required: bind() fails rather than
 * build a binding with a missing view, and each field is set once and never changes.
 */
public final class ModalLoginBinding implements ViewBinding {
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Once this stub is inflated, Android removes it from the view hierarchy. This field still
     * points at the detached stub, not at the view that replaced it.
     */
    @NonNull
    public final ViewStub stub;

    @NonNull
    public final NidModalHandleView handle;

    @NonNull
    public final NidModalHeaderView header;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final NidSimpleLoginRecyclerView recyclerView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayoutCompat footerBar;

    public ModalLoginBinding(
        ConstraintLayout root,
        ConstraintLayout container,
        ViewStub stub,
        NidModalHandleView handle,
        NidModalHeaderView header,
        LinearLayoutCompat buttonBar,
        NidSimpleLoginRecyclerView recyclerView,
        View divider,
        LinearLayoutCompat footerBar
    ) {
        this.root = root;
        this.container = container;
        this.stub = stub;
        this.handle = handle;
        this.header = header;
        this.buttonBar = buttonBar;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.footerBar = footerBar;
    }

    /** The simple-login modal's names: the account list, the part shown for a single account, the toast's stub. */
    public NidSimpleLoginRecyclerView getAccountList() {
        return recyclerView;
    }

    public LinearLayoutCompat getSingleAccountView() {
        return footerBar;
    }

    public ViewStub getToastStub() {
        return stub;
    }

    @NonNull
    public static ModalLoginBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent);
    }

    @Override
    @NonNull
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
    public static ModalLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout root get no parent to apply
        // to, so the view will have default layout params when it is added somewhere later.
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
    public static ModalLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false and adds the view by hand. The parent still supplies
        // layout params, and bind() always gets the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_simple_login_modal, parent, false);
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
    public static ModalLoginBinding bind(@NonNull View view) {
        // Required views are checked in a fixed order, and id is updated before each lookup. A
        // null result from ViewBindings.findChildViewById for any of them ends the chain, and id then names the first
        // missing view.
        int id = com.navercorp.nid.login.R.id.m;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = com.navercorp.nid.login.R.id.o;
            ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (stub != null) {
                id = com.navercorp.nid.login.R.id.O;
                NidModalHandleView handle = (NidModalHandleView) ViewBindings.findChildViewById(view, id);
                if (handle != null) {
                    id = com.navercorp.nid.login.R.id.P;
                    NidModalHeaderView header = (NidModalHeaderView) ViewBindings.findChildViewById(view, id);
                    if (header != null) {
                        id = com.navercorp.nid.login.R.id.X;
                        LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                        if (buttonBar != null) {
                            id = com.navercorp.nid.login.R.id.f1;
                            NidSimpleLoginRecyclerView recyclerView = (NidSimpleLoginRecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = com.navercorp.nid.login.R.id.n1;
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = com.navercorp.nid.login.R.id.u1;
                                    LinearLayoutCompat footerBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                    if (footerBar != null) {
                                        // This cast throws ClassCastException if the layout root
                                        // is not a ConstraintLayout. It only runs after all eight
                                        // children were found.
                                        return new ModalLoginBinding(
                                            (ConstraintLayout) view,
                                            container,
                                            stub,
                                            handle,
                                            header,
                                            buttonBar,
                                            recyclerView,
                                            divider,
                                            footerBar
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. Callers handling a broken layout must
        // catch NullPointerException, not a resource exception.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
