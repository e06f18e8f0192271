/*
 * Cubic Bezier easing that starts fast and slows smoothly into the end value.
 */
package app.animation

import android.view.animation.PathInterpolator

class EaseOutCubicInterpolator : PathInterpolator(
    0.215f, 0.610f, 0.355f, 1.000f
)
