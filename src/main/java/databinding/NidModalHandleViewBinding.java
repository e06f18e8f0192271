/*
 * Binds a small layout made of a FrameLayout root and one handle image. inflate creates the root
 * and hands it to bind, which resolves the handle or throws a NullPointerException naming its ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/**
 * View binding of the layout nid_modal_handle_view.
 */
public final class NidModalHandleViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView handle;

    private NidModalHandleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView handle) {
        this.rootView = rootView;
        this.handle = handle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NidModalHandleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflate has no parent, so the root stays detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidModalHandleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.nid_modal_handle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidModalHandleViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.handle;
        // The handle must be a descendant of the root. findChildViewById only searches the root's
        // children and their subtrees, so giving the root itself the handle ID does not satisfy
        // this lookup.
        ImageView handle = ViewBindings.findChildViewById(rootView, id);
        if (handle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new NidModalHandleViewBinding((FrameLayout) rootView, handle);
    }
}
