package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout whose only required child is the list. The root view itself must be a
 * ConstraintLayout.
 */
public final class SimpleLoginListBinding implements ViewBinding {
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public SimpleLoginListBinding(
        ConstraintLayout root,
        RecyclerView recyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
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
    public static SimpleLoginListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static SimpleLoginListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false here and the view is added by hand, so bind() gets the layout root. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_simple_login_recycler, parent, false);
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
    public static SimpleLoginListBinding bind(@NonNull View view) {
        int id = com.navercorp.nid.login.R.id.f1;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        
        // The only required view is checked here. The cast of the root to ConstraintLayout happens
        // after this check, so a missing list is reported before a wrong root type.
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // ConstraintLayout이 root이므로 직접 캐스팅
        return new SimpleLoginListBinding(
            (ConstraintLayout) view,
            recyclerView
        );
    }
}
