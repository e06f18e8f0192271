/*
 * Cubic Bezier easing that starts flat, accelerates, then decelerates sharply into the end.
 */
package app.animation

import android.view.animation.PathInterpolator

class EmphasizedDecelerateInterpolator : PathInterpolator(
    0.33f, 0.00f, 0.20f, 1.00f
)
