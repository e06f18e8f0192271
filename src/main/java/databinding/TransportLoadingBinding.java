/*
 * Gives typed access to the single animation view of transport_loading under a FrameLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind requires
 * processing_animation_view among the root's descendants. This bind is also reached from
 * TransportIssueBinding.bind, with the root of the included loading_layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_loading, the loading screen of the transport card home.
 */
public final class TransportLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView processingAnimationView;

    /**
     * Private, so only bind creates instances, after the animation view has been found.
     */
    private TransportLoadingBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView processingAnimationView) {
        this.rootView = rootView;
        this.processingAnimationView = processingAnimationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root rather than parent. addView
        // then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.transport_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportLoadingBinding bind(@NonNull View rootView) {
        // A view with this id that is not a LottieAnimationView fails the cast on assignment.
        LottieAnimationView processingAnimationView = ViewBindings.findChildViewById(rootView, R.id.processing_animation_view);
        if (processingAnimationView == null) {
            throw missing(rootView, R.id.processing_animation_view);
        }
        // The root must be a FrameLayout. When reached through an include, that means the included
        // root.
        return new TransportLoadingBinding((FrameLayout) rootView, processingAnimationView);
    }

    /**
     * Returns the exception so callers write throw missing(...). The message names the id's full
     * resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
