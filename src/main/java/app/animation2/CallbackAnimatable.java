/*
 * Extends Animatable with registration of abstract Callback2 listeners, whose subclasses override
 * onAnimationStart2 and onAnimationEnd2 (both empty by default). On API 23 and up,
 * getAnimationCallback builds a platform Animatable2.AnimationCallback on its first call that
 * forwards start and end events to those two methods, and returns the same cached wrapper on every
 * later call.
 */
package app.animation2;

import androidx.annotation.RequiresApi;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public interface CallbackAnimatable extends Animatable {
    boolean registerCallback(@NonNull Callback2 callback);

    void unregisterCallback(@NonNull Callback2 callback);

    void clearAnimationCallbacks();

    abstract class Callback2 {
        public Animatable2.AnimationCallback animationCallback;

        @RequiresApi(23)
        public Animatable2.AnimationCallback getAnimationCallback() {
            // Building the wrapper only once lets the same object be both registered and later
            // unregistered.
            if (animationCallback == null) {
                animationCallback = new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        onAnimationStart2(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        onAnimationEnd2(drawable);
                    }
                };
            }
            return animationCallback;
        }

        public void onAnimationStart2(@NonNull Drawable drawable) {
        }

        public void onAnimationEnd2(@NonNull Drawable drawable) {
        }
    }
}
