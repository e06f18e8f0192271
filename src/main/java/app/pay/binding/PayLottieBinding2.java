/*
 * Pairs a TextView and a LottieAnimationView with the FrameLayout root of their layout, so callers
 * can reach both without their own lookups. inflate creates the tree from pay_lottie_frame and
 * passes it to bind. bind finds the text view first and the animation view second, and throws a
 * NullPointerException naming whichever ID it could not find.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the pay_lottie_frame layout, rooted in a FrameLayout.
 */
public final class PayLottieBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LottieAnimationView animationView;

    public PayLottieBinding2(@NonNull FrameLayout rootView, @NonNull TextView messageText,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLottieBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayLottieBinding2 inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflation, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pay_lottie_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayLottieBinding2 bind(@NonNull View rootView) {
        int id;
        // If both children are missing, only lottie_message_text is reported, because the lookup
        // stops at the first failure and id still holds that value.
        missingId: {
            id = R.id.lottie_message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            return new PayLottieBinding2((FrameLayout) rootView, messageText, animationView);
        }
        // Reached only by a break out of the block above, since the block otherwise returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
