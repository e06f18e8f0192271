/*
 * Wraps an inflated header layout and exposes its content row and two header item views as typed
 * fields. Callers either use inflate, which builds the layout from R.layout.nid_modal_header_view
 * and passes the result to bind, or call bind directly on a view built elsewhere. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException at the first one it
 * cannot find, so a constructed binding always holds all three children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidModalHeaderItemView;

/**
 * View binding of the layout nid_modal_header_view.
 */
public final class NidModalHeaderViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view that bind received, cast to LinearLayout, so a root
     * of any other type fails with ClassCastException in bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NidModalHeaderItemView findAndSignUp;
    @NonNull
    public final NidModalHeaderItemView addOtherId;

    private NidModalHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull NidModalHeaderItemView findAndSignUp, @NonNull NidModalHeaderItemView addOtherId) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.findAndSignUp = findAndSignUp;
        this.addOtherId = addOtherId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NidModalHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidModalHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is always false here and done by hand below, because an attaching inflate
        // returns the parent instead of the layout's own root.
        View root = inflater.inflate(R.layout.nid_modal_header_view, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidModalHeaderViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the error can name the view that is absent. For
        // example, if content_layout is found but find_and_sign_up is not, the message carries the
        // resource name of find_and_sign_up.
        int id;
        id = R.id.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.find_and_sign_up;
        NidModalHeaderItemView findAndSignUp = ViewBindings.findChildViewById(rootView, id);
        if (findAndSignUp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_other_id;
        NidModalHeaderItemView addOtherId = ViewBindings.findChildViewById(rootView, id);
        if (addOtherId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new NidModalHeaderViewBinding((LinearLayout) rootView, contentLayout, findAndSignUp, addOtherId);
    }
}
