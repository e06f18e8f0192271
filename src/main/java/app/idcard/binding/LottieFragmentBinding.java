/*
 * Gives typed access to the lottie_fragment layout: a fragment container and a Lottie animation
 * view under a ConstraintLayout root. The inflate overloads build the tree and call bind, which
 * requires both children and throws an exception naming the first one it cannot find. The fields
 * are final and are set once by the constructor.
 */
package app.idcard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import resources.AppResources;
import resources.R;

public final class LottieFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Stores both children as given, without checks; bind is the path that verifies each one
     * exists.
     */
    public LottieFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull LottieAnimationView lottieAnimationView) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainerView;
        this.lottieView = lottieAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LottieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.lottie_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieFragmentBinding bind(@NonNull View rootView) {
        // id tracks the ID being searched, so if the fragment container is missing, the message
        // names R.id.fragmentContainer and the animation lookup never runs.
        int id;
        id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            // The lottieView field is filled from R.id.hostAnimationView, not from an ID with the
            // field's name.
            id = R.id.hostAnimationView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView != null) {
                // The cast requires the layout root to be a ConstraintLayout, or it throws
                // ClassCastException.
                return new LottieFragmentBinding((ConstraintLayout) rootView, fragmentContainer,
                        lottieView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
