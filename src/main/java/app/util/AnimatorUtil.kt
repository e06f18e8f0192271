/*
 * Builds animators and view animations that fade, scale, slide, bounce or tint views, and checks
 * whether the system animation scales turn animation off. Each factory returns an object that has
 * not been started, so the caller starts, combines or cancels it. createBounceAnimator turns its
 * fixed 10dp lift into pixels with DensityUtil.dpToPx.
 */
package app.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.view.animation.BounceInterpolator

object AnimatorUtil {
    fun createAlphaAnimator(
        view: View,
        start: Float = 0f,
        end: Float = 1f,
        duration: Long = 300L,
    ): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, start, end).apply {
        // The `this.` is required because the duration parameter shadows the animator property,
        // and a plain assignment would target the read-only parameter.
        this.duration = duration
    }

    fun createAlphaAnimatorWithInterpolator(
        view: View,
        start: Float = 0f,
        end: Float = 1f,
        duration: Long = 300L,
        interpolator: Interpolator,
    ): Animator = ObjectAnimator.ofFloat(view, View.ALPHA, start, end).apply {
        this.duration = duration
        // The interpolator has no default, so callers must always supply one and name the other
        // arguments they keep at their defaults.
        this.interpolator = interpolator
    }

    fun createRepeatingAlphaAnimation(
        start: Float = 1f,
        end: Float = 0.5f,
        durationTime: Long = 1000L,
    ): AlphaAnimation = AlphaAnimation(start, end).apply {
        this.duration = durationTime
        // Alpha values go from start to end at a constant rate, so with the defaults the view
        // pulses 1 to 0.5 to 1, taking 1000 ms each way.
        interpolator = LinearInterpolator()
        repeatMode = Animation.REVERSE
        // The animation never ends on its own and runs until the view's animation is cleared.
        repeatCount = Animation.INFINITE
    }

    fun createColorAnimator(
        imageView: ImageView,
        startColor: Int,
        endColor: Int,
        duration: Long = 300L,
    ): Animator = ValueAnimator.ofArgb(startColor, endColor).apply {
        this.duration = duration
        // ofArgb blends each ARGB channel separately, and each frame's colour is pushed to the
        // ImageView through its colour filter.
        addUpdateListener { valueAnimator ->
            applyAnimatedColor(imageView, valueAnimator)
        }
    }

    private fun applyAnimatedColor(view: ImageView, animator: ValueAnimator) {
        // The cast holds because ofArgb animators produce Int values, and it would throw if this
        // were attached to a float animator.
        val animatedValue = animator.animatedValue as Int
        view.setColorFilter(animatedValue)
    }

    fun createBounceAnimator(view: View): ObjectAnimator =
        ObjectAnimator
            .ofFloat(
                view,
                View.TRANSLATION_Y,
                0f,
                -DensityUtil.dpToPx(view.context, 10f).toFloat(),
            ).apply {
                duration = 600
                // The bounce plays as the view reaches its raised position, and REVERSE replays it
                // backwards on the way down.
                interpolator = BounceInterpolator()
                repeatMode = ObjectAnimator.REVERSE
                // The bounce repeats forever, so the caller must cancel it, for example when the
                // view is detached.
                repeatCount = ObjectAnimator.INFINITE
            }

    /**
     * No duration is set here or on the scale Y and translation animators, so they run for
     * ValueAnimator's default of 300 ms.
     */
    fun createScaleXAnimator(
        view: View,
        start: Float = 0f,
        end: Float = 1f,
    ): Animator = ObjectAnimator.ofFloat(view, View.SCALE_X, start, end)

    fun createScaleYAnimator(
        view: View,
        start: Float = 0f,
        end: Float = 1f,
    ): Animator = ObjectAnimator.ofFloat(view, View.SCALE_Y, start, end)

    /**
     * Start and end are pixel offsets from the view's laid-out position and have no defaults.
     */
    fun createTranslationXAnimator(
        view: View,
        start: Float,
        end: Float,
    ): Animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, start, end)

    fun createTranslationYAnimator(
        view: View,
        start: Float,
        end: Float,
    ): Animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, start, end)

    // True when any of the system animation scales is set to zero.
    fun areAnimationsDisabled(context: Context): Boolean {
        // A scale that cannot be read falls back to 1f and counts as enabled.
        val animationScales =
            listOf(
                Settings.Global.getFloat(context.contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE, 1f),
                Settings.Global.getFloat(context.contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f),
                Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f),
            )
        // Only an exact zero counts, so a scale of 0.5 still reports animations as enabled.
        return animationScales.any { it == 0f }
    }
}
