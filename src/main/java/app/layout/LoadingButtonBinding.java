/*
 * Binds the loading_button layout: a FrameLayout root with a text view and a Lottie loading
 * animation below it. bind casts the root first, then finds the two children by id and throws,
 * naming the first one that is missing. The root is stored twice, once as rootView and once as
 * backgroundLayout, so both fields refer to the same FrameLayout instance.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * View binding for the loading button layout.
 */
public final class LoadingButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same instance as rootView, because bind passes root for both.
     */
    @NonNull
    public final FrameLayout backgroundLayout;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final LottieAnimationView loadingIconView;

    public LoadingButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundLayout,
            @NonNull TextView buttonText, @NonNull LottieAnimationView loadingIconView) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.buttonText = buttonText;
        this.loadingIconView = loadingIconView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching afterwards needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.loading_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingButtonBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; id holds its resource id.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even if both children exist.
            FrameLayout root = (FrameLayout) rootView;
            id = R.id.buttonText;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.loadingIconView;
            LottieAnimationView loadingIconView = ViewBindings.findChildViewById(rootView, id);
            if (loadingIconView == null) {
                break missingId;
            }

            // root is passed for both rootView and backgroundLayout; the background has no lookup
            // of its own.
            return new LoadingButtonBinding(root, root, buttonText, loadingIconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
