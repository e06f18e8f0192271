package app.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * Curve of the press-shrink of buttons: the ease-out cubic of EaseOutCubicInterpolator, so a press
 * reacts at once and settles softly.
 */
val buttonPressEasing: Easing = CubicBezierEasing(0.215f, 0.610f, 0.355f, 1.000f)
