/*
 * Inflates or wraps the lens_panel layout and keeps typed references to its ConstraintLayout root
 * and four required child views. inflate hands off to inflateAndAttach, which inflates the layout
 * and passes the new tree to bind; bind can also be called on a tree that is already inflated.
 * bind looks up each child id in a fixed order and builds the binding only when every one is
 * found; otherwise it throws.
 */
package app.lens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.pririnor.payapp.feature.lens.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LensPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final View navBar;
    @NonNull
    public final View statusBar;
    @NonNull
    public final FrameLayout statusBarAndFragmentContainer;

    /**
     * Stores the given views without checking them; it is bind that ensures each one was found
     * under the root.
     */
    public LensPanelBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerView,
            @NonNull View navBar, @NonNull View statusBar,
            @NonNull FrameLayout statusBarAndFragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainerView;
        this.navBar = navBar;
        this.statusBar = statusBar;
        this.statusBarAndFragmentContainer = statusBarAndFragmentContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LensPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * The inflater gets parent only so it can build layout parameters, and the false flag stops it
     * from attaching. Attaching happens here through addView, so attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static LensPanelBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lens_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LensPanelBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that was not
        // found. The return at the end of the block means the throw below is reached only through
        // a break.
        MISSING_ID:
        {
            id = R.id.fragment_container;
            // If a view with this id exists but is not a FragmentContainerView, the cast throws
            // ClassCastException.
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break MISSING_ID;
            }

            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break MISSING_ID;
            }

            id = R.id.status_bar;
            View statuBar = ViewBindings.findChildViewById(rootView, id);
            if (statuBar == null) {
                break MISSING_ID;
            }

            id = R.id.status_bar_and_fragment_container;
            FrameLayout statusBarAndFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusBarAndFragmentContainer == null) {
                break MISSING_ID;
            }

            // The root cast is unchecked, so a root that is not a ConstraintLayout fails here
            // after all four lookups succeed.
            return new LensPanelBinding((ConstraintLayout) rootView, fragmentContainer, navBar, statuBar, statusBarAndFragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
