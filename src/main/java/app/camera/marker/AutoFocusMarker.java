/*
 * Focus marker built from two ring views that createView inflates and stores and the autofocus
 * callbacks then animate, so createView must run before either callback. Callbacks with the METHOD
 * trigger return at once. A start resets both rings and brings them to scale 1 over 300 ms. An end
 * fades both out, or on failure collapses the secondary ring and runs a chained grow-then-fade on
 * the primary one.
 */
package app.camera.marker;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

public class AutoFocusMarker implements MarkerListener {

    @VisibleForTesting public View primaryRing;
    @VisibleForTesting public View secondaryRing;

    public static void animateviewDefault(View view, float scale, float alpha, long duration, long delay, Animator.AnimatorListener listener) {
        animateView(view, scale, alpha, duration, delay, listener);
    }

    /**
     * Each call replaces the listener on the view's shared property animator, so passing null also
     * clears a listener set by an earlier call on that view.
     */
    public static void animateView(@NonNull View view, float scale, float alpha, long duration, long delay, @Nullable Animator.AnimatorListener listener) {
        view.animate().scaleX(scale)
                .scaleY(scale)
                .alpha(alpha)
                .setDuration(duration)
                .setStartDelay(delay)
                .setListener(listener)
                .start();
    }

    @Override
    @Nullable
    public View createView(@NonNull Context context, @NonNull ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(com.otaliastudios.cameraview.b_2.d_2.b, parent, false);
        primaryRing = root.findViewById(com.otaliastudios.cameraview.b_2.c_2.p);
        secondaryRing = root.findViewById(com.otaliastudios.cameraview.b_2.c_2.q);
        return root;
    }

    @Override
    public void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point) {
        if (trigger == AutoFocusTrigger.METHOD) return;
        primaryRing.clearAnimation();
        secondaryRing.clearAnimation();
        // Start state: primary enlarged to 1.36 and secondary collapsed to 0, both opaque, so the
        // 300 ms animations below shrink one and grow the other to scale 1.
        primaryRing.setScaleX(1.36F);
        primaryRing.setScaleY(1.36F);
        primaryRing.setAlpha(1F);
        secondaryRing.setScaleX(0F);
        secondaryRing.setScaleY(0F);
        secondaryRing.setAlpha(1F);
        animateView(primaryRing, 1F, 1F, 300, 0, null);
        animateView(secondaryRing, 1F, 1F, 300, 0, null);
    }

    @Override
    public void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean successful, @NonNull PointF point) {
        if (trigger == AutoFocusTrigger.METHOD) return;
        if (successful) {
            animateView(primaryRing, 1F, 0F, 500, 0, null);
            animateView(secondaryRing, 1F, 0F, 500, 0, null);
        } else {
            // Failure: secondary shrinks to 0 while fading, and primary returns to 1.36 and stays
            // opaque over 500 ms. Its listener then waits 1000 ms and fades it over 200 ms, about
            // 1.7 s in all.
            animateView(secondaryRing, 0F, 0F, 500, 0, null);
            animateView(primaryRing, 1.36F, 1F, 500, 0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animateviewDefault(primaryRing, 1.36F, 0F, 200, 1000, null);
                }
            });
        }
    }
}
