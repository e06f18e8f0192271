/*
 * Binds the frame_lottie layout, whose root must be a FrameLayout holding a message TextView and a
 * LottieAnimationView. inflate creates the tree and passes the root to bind. bind casts the root,
 * looks up both children by ID, and throws a NullPointerException naming the first one it does not
 * find. The returned holder exposes the views as final fields, and getRoot returns the frame.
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

public final class FrameLottieBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Holds the same object as rootFrame, because bind passes the cast root into both slots.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LottieAnimationView loadingAnimation;

    public FrameLottieBinding(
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
    public static FrameLottieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLottieBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is not attached here, so the inflater
        // returns the root itself.
        View root = inflater.inflate(R.layout.frame_lottie, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLottieBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException before a missing child can be reported.
        FrameLayout rootFrame = (FrameLayout) rootView;

        final int idWait = R.id.frameMessageText;
        // FrameLottieTextBinding uses these same two IDs; the two classes differ only in the
        // layout resource they inflate.
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, idWait);
        if (messageText == null) {
            throw missing(rootView, idWait);
        }

        final int idLottie = R.id.frameLoadingAnimation;
        // A view under this ID that is not a LottieAnimationView fails this cast instead of
        // returning null.
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, idLottie);
        if (loadingAnimation == null) {
            throw missing(rootView, idLottie);
        }

        return new FrameLottieBinding(
                rootFrame,
                rootFrame,
                messageText,
                loadingAnimation);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // Gives a message such as Missing required view with ID: package:id/frameMessageText. An
        // ID these resources do not know throws Resources.NotFoundException instead.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The cast root, also held in contentFrame.
        return rootFrame;
    }
}
