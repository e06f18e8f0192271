/*
 * Binds the lottie_loading_screen layout to its ConstraintLayout root and one required
 * LottieAnimationView. Apart from the layout it inflates, it matches LottieLoadingBinding member
 * for member.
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

public final class LottieLoadingScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView loadingView;

    public LottieLoadingScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater. When attachToParent is true, the
     * view is added by hand, which requires a non-null parent.
     */
    @NonNull
    public static LottieLoadingScreenBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_loading_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLoadingScreenBinding bind(@NonNull View rootView) {
        int id;
        // Uses the same loading_view id as LottieLoadingBinding. If the view is absent from this
        // tree, findChildViewById returns null, which leads to the exception below that names the
        // id.
        id = R.id.loading_view;
        LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Both fields are final and set once in the constructor, so a binding keeps pointing at
        // the views it was built with.
        return new LottieLoadingScreenBinding((ConstraintLayout) rootView, loadingView);
    }
}
