package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout whose root is also its container. root and container are always the same object.
 */
public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    
    /**
     * The root layout itself.
     */
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final LinearLayoutCompat buttonBar;

    public ContainerBinding(
        ConstraintLayout root,
        ConstraintLayout container,
        LinearLayoutCompat buttonBar
    ) {
        this.root = root;
        this.container = container;
        this.buttonBar = buttonBar;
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
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false here and the view is added by hand, so bind() gets the layout root. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_account_container, parent, false);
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
    public static ContainerBinding bind(@NonNull View view) {
        // ConstraintLayout이 root이고 container 역할도 함
        ConstraintLayout root = (ConstraintLayout) view;
        // The root cast above runs before this lookup. A root of the wrong type fails with
        // ClassCastException before buttonBar is ever checked.
        int id = com.navercorp.nid.login.R.id.p;
        LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        
        if (buttonBar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // The root is passed twice, so root and container can never differ.
        return new ContainerBinding(
            root,
            root,
            buttonBar
        );
    }
}
