/*
 * Gives typed access to the vaccine_layout animation view under a FrameLayout root. Only bind is
 * offered, so callers pass a root that is already inflated. bind either returns a binding holding
 * the LottieAnimationView or throws a NullPointerException naming the missing id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;

/**
 * View binding of the layout vaccine_layout: the animation that fades in over a screen.
 */
public final class VaccineLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;

    private VaccineLayoutBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VaccineLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the throwing code after it still knows
        // which lookup failed.
        int id;
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            // break missingId leaves the block and falls through to the throw. The return inside
            // the block is reached only when the view was found.
            if (animationView == null) {
                break missingId;
            }
            return new VaccineLayoutBinding((FrameLayout) rootView, animationView);
        }
        // getResourceName gives the full package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
