/*
 * Bezier easing whose control point y of 1.45 overshoots before settling.
 */
package app.animation

import android.view.animation.PathInterpolator

class OvershootPathInterpolator : PathInterpolator(
    0.45f, 1.45f, 0.8f, 1.0f
)
