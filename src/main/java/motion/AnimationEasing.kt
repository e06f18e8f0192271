package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * The easing of the app's enter and leave animations (tooltips and the like).
 */
fun animationEasing(): Easing = FastOutSlowInEasing

/**
 * The same easing as a value, for the split-bill keyboard's show and hide.
 */
val standardEasing: Easing = FastOutSlowInEasing
