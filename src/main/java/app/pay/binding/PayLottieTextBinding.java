/*
 * Binds the pay_lottie_text layout, whose root is a ConstraintLayout, to its message TextView and
 * LottieAnimationView. It looks up the same two IDs, in the same order, as the binding for
 * pay_lottie_frame, but against a different layout and root type. inflate builds the tree and
 * hands it to bind, which throws a NullPointerException naming the first ID it cannot find.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayLottieTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Always the same object as rootView, because bind passes the root for both; a change made
     * through either field affects one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public PayLottieTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
            @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLottieTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayLottieTextBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is added to it with
        // addView after inflation.
        View root = inflater.inflate(R.layout.pay_lottie_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayLottieTextBinding bind(@NonNull View rootView) {
        int id;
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

            // The root view doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // No lookup is made for the content layout, so only the message text and animation
            // view IDs can ever appear in the exception below.
            return new PayLottieTextBinding((ConstraintLayout) rootView, messageText, animationView,
                contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
