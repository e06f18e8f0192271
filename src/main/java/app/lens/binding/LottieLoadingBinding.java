/*
 * Binds the lottie_loading layout: a ConstraintLayout root with one required LottieAnimationView,
 * found by the loading_view id. inflate and inflateAndAttach inflate the layout and hand off to
 * bind.
 */
package app.lens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.lens.ui.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The binding only holds this animation view; it does not start or configure it.
     */
    @NonNull
    public final LottieAnimationView loadingView;

    public LottieLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LottieLoadingBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLoadingBinding bind(@NonNull View rootView) {
        int id;
        // LottieLoadingScreenBinding looks up the same loading_view id. Each binding searches only
        // the tree it was given, so the shared id does not mix up the two layouts.
        id = R.id.loading_view;
        LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when the animation view exists; a root that is not a ConstraintLayout
        // throws ClassCastException in this cast.
        return new LottieLoadingBinding((ConstraintLayout) rootView, loadingView);
    }
}
