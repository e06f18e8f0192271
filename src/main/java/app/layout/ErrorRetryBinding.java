/*
 * Binds the error_retry layout: a ConstraintLayout root holding a bottom container, a description
 * text, a processing animation, and a retry button with its own text and icon. inflate reads the
 * layout resource and hands the tree to bind. bind resolves the six children by id one after
 * another and fails on the first that is absent. Every field is required, so a successful bind
 * never leaves a field null.
 */
package app.layout;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.design.WelriTecTextView;

import resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * A container for an error retry view.
 */
public final class ErrorRetryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final WelriTecTextView errorDescriptionText;

    @NonNull
    public final LottieAnimationView processingAnimationView;

    /**
     * Typed as ConstraintLayout rather than a button widget, so anything set on it, such as a
     * click listener, attaches to a layout container.
     */
    @NonNull
    public final ConstraintLayout retryButton;

    @NonNull
    public final WelriTecTextView retryButtonText;

    @NonNull
    public final ImageView retryIcon;

    public ErrorRetryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomContainer, @NonNull WelriTecTextView errorDescriptionText,
            @NonNull LottieAnimationView processingAnimationView,
            @NonNull ConstraintLayout retryButton, @NonNull WelriTecTextView retryButtonText,
            @NonNull ImageView retryIcon) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.errorDescriptionText = errorDescriptionText;
        this.processingAnimationView = processingAnimationView;
        this.retryButton = retryButton;
        this.retryButtonText = retryButtonText;
        this.retryIcon = retryIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; the add below requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.error_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRetryBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view was not found; id holds its resource id.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are absent. If
            // errorDescriptionText and retryIcon are both missing, the break happens at
            // errorDescriptionText and retryIcon is never reached.
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.errorDescriptionText;
            WelriTecTextView errorDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (errorDescriptionText == null) {
                break missingId;
            }

            id = R.id.processingAnimationView;
            // The view comes from the Lottie library; bind only locates it and does not start or
            // configure any animation.
            LottieAnimationView processingAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (processingAnimationView == null) {
                break missingId;
            }

            id = R.id.retryButton;
            ConstraintLayout retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.retryButtonText;
            WelriTecTextView retryButtonText = ViewBindings.findChildViewById(rootView, id);
            if (retryButtonText == null) {
                break missingId;
            }

            id = R.id.retryIcon;
            ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
            if (retryIcon == null) {
                break missingId;
            }

            // Every child passed here is non-null, because each lookup above breaks out on null;
            // only the root cast can still fail.
            return new ErrorRetryBinding((ConstraintLayout) rootView, bottomContainer,
                    errorDescriptionText, processingAnimationView, retryButton, retryButtonText,
                    retryIcon);
        }
        // getResourceName throws Resources.NotFoundException for an id the resources do not know.
        // Otherwise the message carries the full name, e.g. one ending in id/retryIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
