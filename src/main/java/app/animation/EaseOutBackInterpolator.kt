/*
 * Cubic Bezier easing whose first control point rises above 1, overshooting before settling.
 */
package app.animation

import android.view.animation.PathInterpolator

class EaseOutBackInterpolator : PathInterpolator(
    // P1 (0.28, 1.31), P2 (0.49, 0.99)
    0.28f, 1.31f, 0.49f, 0.99f
)
