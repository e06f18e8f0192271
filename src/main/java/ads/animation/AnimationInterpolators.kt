package ads.animation

import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Interpolators the ad views animate with: the material fast-out-slow-in curve (also the standard
 * curve), and an accelerating curve for fade-outs.
 */
object AnimationInterpolators {
    @JvmField
    val FAST_OUT_SLOW_IN: Interpolator = FastOutSlowInInterpolator()

    @JvmField
    val STANDARD: Interpolator = FAST_OUT_SLOW_IN

    @JvmField
    val FADE_OUT: Interpolator = AccelerateInterpolator()
}
