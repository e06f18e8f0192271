package app.animation

import android.view.animation.PathInterpolator

/**
 * Start slope about 0.07, so motion is slow at both ends.
 */
class EaseInOutCubicInterpolator : PathInterpolator(
    // control points: P1(0.645,0.045), P2(0.355,1.000)
    0.645f, 0.045f, 0.355f, 1.0f
)
