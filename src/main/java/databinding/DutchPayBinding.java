/*
 * Binds the dutch_pay layout's FrameLayout root to a ComposeView and a FragmentContainerView.
 * inflate builds the tree and passes it to bind, which looks up the compose view first and the
 * fragment container second. It returns the binding only when both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;

/**
 * Views of the split-bill dialog (dutch_pay): the compose view its screens draw in and, over it,
 * the container the friend list is put in.
 */
public final class DutchPayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    /**
     * Because this is a FragmentContainerView, a fragment manager can place fragments in it by
     * this view's id.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private DutchPayBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DutchPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's layout params; the optional
        // addView follows.
        View root = inflater.inflate(R.layout.dutch_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DutchPayBinding bind(@NonNull View rootView) {
        // If composeView is absent, id still holds R.id.composeView at the throw. If only the
        // container is absent, id has moved to R.id.fragmentContainer, so the message names
        // whichever view was missing first.
        int id = R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                return new DutchPayBinding((FrameLayout) rootView, composeView, fragmentContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
