package animation

import android.view.animation.PathInterpolator

/**
 * Fade and scale curve; slow at both ends.
 */
class FadeInterpolator : PathInterpolator(
    0.4f, 0.0f, 0.2f, 1.0f
)
