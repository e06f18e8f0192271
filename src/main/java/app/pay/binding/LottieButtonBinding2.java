/*
 * Binds the lottie_button2 layout: a title, a Lottie animation view, a subtitle and a box button
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds each
 * child by id and either builds the binding or throws a NullPointerException naming the first id
 * that is absent.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.common.app.widget.CommonBoxButton;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieButtonBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final CommonBoxButton button;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * title and subtitle are both TextViews, in the second and fourth argument positions.
     * Exchanging them still compiles, so keep this order in step with the call in bind.
     */
    public LottieButtonBinding2(@NonNull ConstraintLayout rootView,
            @NonNull TextView title, @NonNull LottieAnimationView animation,
            @NonNull TextView subtitle, @NonNull CommonBoxButton button) {
        this.rootView = rootView;
        this.title = title;
        this.animation = animation;
        this.subtitle = subtitle;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieButtonBinding2 inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent only for layout params, without attaching. A true
        // attachToParent then calls addView on parent, which therefore must not be null.
        View root = inflater.inflate(R.layout.lottie_button2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieButtonBinding2 bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks with id still holding that lookup's id. For example, if the
        // title and animation are found but lottie_button_subtitle is missing, id stays
        // R.id.lottie_button_subtitle for the message below, and the button is never looked up.
        missingId: {
            id = R.id.lottie_button_title;
            TextView title;
            title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.lottie_button_animation;
            LottieAnimationView animation;
            animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.lottie_button_subtitle;
            TextView subtitle;
            subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.lottie_button_button;
            CommonBoxButton button;
            button = (CommonBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new LottieButtonBinding2((ConstraintLayout) rootView, title, animation, subtitle, button);
        }
        // Converts the failing id into its resource name, so the exception text says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
