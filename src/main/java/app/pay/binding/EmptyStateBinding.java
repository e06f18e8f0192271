/*
 * Gives typed access to the views of the empty_state layout: a ConstraintLayout root with an icon,
 * a content layout, a message text and a Lottie animation. The inflate methods create the layout
 * and pass it to bind. bind can also be called on a view inflated elsewhere. bind looks up the
 * four children in a fixed order and either builds the binding around the root or throws, naming
 * the first id it could not find.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

/**
 * View binding for the empty-state layout.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final WelriTecTextView messageText;
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Only stores the views and checks nothing. bind confirms every view exists before calling
     * this, so a direct caller must pass matching non-null views itself.
     */
    public EmptyStateBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView iconImage,
        @NonNull ConstraintLayout contentLayout,
        @NonNull WelriTecTextView messageText,
        @NonNull LottieAnimationView animationView
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false here, so the parent only supplies layout params and the
        // inflated root itself is returned. Attaching is done by the addView below, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each lookup. When a lookup returns null, the nesting falls
        // through to the throw with id still set to that view's id.
        id = R.id.empty_state_icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.empty_state_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.empty_state_message_text;
                WelriTecTextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    id = R.id.empty_state_animation_view;
                    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                    if (animationView != null) {
                        // The root is cast to ConstraintLayout, so binding a view whose root is
                        // another class throws ClassCastException.
                        return new EmptyStateBinding(
                            (ConstraintLayout) rootView,
                            iconImage,
                            contentLayout,
                            messageText,
                            animationView
                        );
                    }
                }
            }
        }

        // Example: if the icon and content layout are found but empty_state_message_text is not,
        // id holds that id and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
