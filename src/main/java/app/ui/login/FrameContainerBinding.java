/*
 * Wraps an inflated layout whose ConstraintLayout root holds three FrameLayouts and two plain
 * Views, giving a typed final reference to each. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and then hand the view to bind. bind looks
 * up each child in a fixed order and throws at the first one it cannot find. The root fills both
 * rootView and containerLayout, because bind passes the same cast view for both.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final FrameLayout frameView2;
    @NonNull
    public final FrameLayout frameView3;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View dividerView2;
    /**
     * When built by bind this is the same object as containerLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public FrameContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull View dividerView, @NonNull View dividerView2, @NonNull FrameLayout frameView, @NonNull FrameLayout frameView2, @NonNull FrameLayout frameView3) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.frameView = frameView;
        this.frameView2 = frameView2;
        this.dividerView = dividerView;
        this.dividerView2 = dividerView2;
        this.frameView3 = frameView3;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout containerLayout = (ConstraintLayout)rootView;
        // i always holds the ID of the lookup in progress, so after a null result the error path
        // names the first missing view. For example, if R.id.A and R.id.B are found but R.id.G is
        // not, the message names R.id.G's resource.
        int i = R.id.A;
        View dividerView = ViewBindings.findChildViewById(rootView, i);
        if (dividerView != null) {
            i = R.id.B;
            View dividerView2 = ViewBindings.findChildViewById(rootView, i);
            if (dividerView2 != null) {
                i = R.id.G;
                FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (frameView != null) {
                    i = R.id.I;
                    FrameLayout frameView2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                    if (frameView2 != null) {
                        i = R.id.i1;
                        FrameLayout frameView3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (frameView3 != null) {
                            return new FrameContainerBinding(containerLayout, containerLayout, dividerView, dividerView2, frameView, frameView2, frameView3);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID back into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return FrameContainerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from a
        // non-null parent without attaching the view; addView below attaches it only when asked.
        final View view = inflater.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FrameContainerBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
