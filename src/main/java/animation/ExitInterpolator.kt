package animation

import android.view.animation.PathInterpolator

/**
 * Exit curve for views leaving the screen; slow start that speeds up to the end.
 */
class ExitInterpolator : PathInterpolator(
    0.4f, 0.0f, 1.0f, 1.0f
)
