/*
 * Gives typed access to the views of the animated_text layout: a FrameLayout root holding a
 * WelriTecTextView and a LottieAnimationView. inflate and inflateInto build the view tree from
 * R.layout.animated_text and pass its root to bind. bind looks up both children by id and hands
 * them to the constructor. A binding built directly through the constructor skips those lookups,
 * so its fields hold whatever the caller passed.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.welritec.design.WelriTecTextView;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class AnimatedTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final WelriTecTextView text;

    public AnimatedTextBinding(@NonNull FrameLayout root, @NonNull WelriTecTextView text,
                               @NonNull LottieAnimationView animation) {
        this.root = root;
        this.animation = animation;
        this.text = text;
    }

    @NonNull public static AnimatedTextBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when the block is left early the exception reports
        // the first child that was absent; a rootView with neither child reports animatedText.
        int id;
        missingId: {
            // The WelriTecTextView is looked up under id animatedText and the animation under id
            // textAnimation.
            id = R.id.animatedText;
            WelriTecTextView text = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.textAnimation;
            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            return new AnimatedTextBinding((FrameLayout) rootView, text, animation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static AnimatedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull public static AnimatedTextBinding inflateInto(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.animated_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull @Override public FrameLayout getRoot() { return root; }
}
