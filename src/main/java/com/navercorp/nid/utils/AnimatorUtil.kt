/*
 * Builds ObjectAnimator instances for a View's ALPHA, TRANSLATION_X and TRANSLATION_Y properties.
 * Each public function fixes the property and its start and end values, then hands off to
 * createAnimator, which applies the duration, start delay and optional interpolator. None of these
 * functions starts the animator, so the caller gets it unstarted and must call start() or put it
 * in a set. hold returns an animator whose value stays constant, so it serves as a timed pause
 * between other steps.
 */
package com.navercorp.nid.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.Interpolator

import androidx.annotation.Keep

@Keep
object AnimatorUtil {
    /**
     * Shared builder behind every public function here. The property argument decides which View
     * setter the animator drives on each frame, and values run linearly from fromValue to toValue
     * unless an interpolator is given.
     */
    private fun createAnimator(
            view: View,
            propertyValuesHolder: Property<View, Float>,
            fromValue: Float,
            toValue: Float,
            duration: Long,
            interpolator: Interpolator?,
            startDelay: Long
    ): ObjectAnimator {
        val objectAnimator = ObjectAnimator.ofFloat(view, propertyValuesHolder, fromValue, toValue)
        objectAnimator.duration = duration
        // The delay is counted from the call to start(), before the first frame, so the default of
        // 0 starts at once.
        objectAnimator.startDelay = startDelay
        // A null interpolator leaves the animator's default timing curve in place rather than
        // clearing it.
        interpolator?.let { objectAnimator.interpolator = it }
        return objectAnimator
    }

    /**
     *      {@link View.ALPHA} from 0f to 1f
     */
    fun fadeIn(view: View, duration: Long, interpolator: Interpolator? = null, startDelay: Long = 0): ObjectAnimator {
        return createAnimator(
                view,
                propertyValuesHolder = View.ALPHA,
                fromValue = 0.0f,
                toValue = 1.0f,
                duration = duration,
                interpolator = interpolator,
                startDelay = startDelay
        )
    }

    /**
     *      {@link View.ALPHA} from 1f to 0f
     */
    fun fadeOut(view: View, duration: Long, interpolator: Interpolator? = null, startDelay: Long = 0): ObjectAnimator {
        return createAnimator(
                view,
                propertyValuesHolder = View.ALPHA,
                fromValue = 1.0f,
                toValue = 0.0f,
                duration = duration,
                interpolator = interpolator,
                startDelay = startDelay
        )
    }


    /**
     *      {@link View.TRANSLATION_X}
     *
     */
    fun translateX(
            view: View,
            fromX: Float = 0f,
            toX: Float,
            duration: Long,
            interpolator: Interpolator? = null,
            startDelay: Long = 0L
    ): ObjectAnimator {
        // Translation is an offset in pixels from the view's layout position, so the default fromX
        // of 0 starts at the laid-out spot; e.g. toX = -200f with duration 300 slides the view 200
        // px left over 300 ms.
        return createAnimator(
                view,
                propertyValuesHolder = View.TRANSLATION_X,
                fromValue = fromX,
                toValue = toX,
                duration = duration,
                interpolator = interpolator,
                startDelay = startDelay
        )
    }

    /**
     *      {@link View.TRANSLATION_Y}
     *
     */
    fun translateY(
            view: View,
            fromY: Float = 0f,
            toY: Float,
            duration: Long,
            interpolator: Interpolator? = null,
            startDelay: Long = 0L
    ): ObjectAnimator {
        // Works like translateX but vertically: a positive toY moves the view down, e.g. toY =
        // 100f ends 100 px below its layout position.
        return createAnimator(
                view,
                propertyValuesHolder = View.TRANSLATION_Y,
                fromValue = fromY,
                toValue = toY,
                duration = duration,
                interpolator = interpolator,
                startDelay = startDelay
        )
    }

    /**
     * ALPHA runs from 1f to 1f, so the animated value never changes; the animator only spends
     * duration as a timed step.
     */
    fun hold(view: View, duration: Long) =
            createAnimator(
                    view,
                    propertyValuesHolder = View.ALPHA,
                    fromValue = 1.0f,
                    toValue = 1.0f,
                    duration = duration,
                    interpolator = null,
                    startDelay = 0L
            ).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Alpha is written directly when the animation starts, matching the 1f
                        // value the animator itself uses.
                        view.alpha = 1.0f
                    }
                })
            }
}
