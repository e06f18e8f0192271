package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * The easing of the app's enter and leave animations (tooltips and the like).
 */
fun animationEasing(): Easing = FastOutSlowInEasing
