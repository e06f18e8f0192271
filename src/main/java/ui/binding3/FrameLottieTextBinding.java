/*
 * Binds the frame_lottie_text layout: a FrameLayout root holding a message TextView and a
 * LottieAnimationView. inflate builds the tree and hands the root to bind. bind casts the root,
 * finds the two children by ID, and throws a NullPointerException naming the first absent one. The
 * lookup logic matches FrameLottieBinding step for step, so the layout resource is the only
 * difference between the two holders.
 */
package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import app.welritec.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class FrameLottieTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Holds the same view as rootFrame, because bind fills both from the root.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LottieAnimationView loadingAnimation;

    public FrameLottieTextBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout contentFrame,
            @NonNull TextView messageText,
            @NonNull LottieAnimationView loadingAnimation) {
        this.rootFrame = rootFrame;
        this.contentFrame = contentFrame;
        this.messageText = messageText;
        this.loadingAnimation = loadingAnimation;
    }

    @NonNull
    public static FrameLottieTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLottieTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because bind only checks IDs and types, FrameLottieBinding.bind could equally wrap a
        // tree inflated from this layout.
        View root = inflater.inflate(R.layout.frame_lottie_text, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLottieTextBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a FrameLayout throws ClassCastException
        // before either child lookup.
        FrameLayout rootFrame = (FrameLayout) rootView;

        final int idWait = R.id.frameMessageText;
        // The lookup covers only views beneath the root, and the first missing ID ends bind with
        // an exception.
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, idWait);
        if (messageText == null) {
            throw missing(rootView, idWait);
        }

        final int idLottie = R.id.frameLoadingAnimation;
        // A view under this ID of an unrelated type fails this cast rather than producing null.
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, idLottie);
        if (loadingAnimation == null) {
            throw missing(rootView, idLottie);
        }

        return new FrameLottieTextBinding(
                rootFrame,
                rootFrame,
                messageText,
                loadingAnimation);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // The message reads like Missing required view with ID: package:id/frameLoadingAnimation.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The root passed to bind, also stored as contentFrame.
        return rootFrame;
    }
}
