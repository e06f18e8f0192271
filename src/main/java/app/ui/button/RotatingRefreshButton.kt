/*
 * Draws a retry icon at the given size that spins while `rotating` is true and calls `onClick`
 * when tapped, with no press feedback. The infinite transition runs its 0 to 360 degree cycle
 * regardless of the flag. The flag only decides whether that angle is applied to the icon through
 * a graphics layer.
 */
package app.ui.button

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources7.ResourceIds

@Composable
internal fun RotatingRefreshButton(
    rotating: Boolean,
    size: Dp = 24.dp,
    onClick: () -> Unit = {},
) {
    val infinite = rememberInfiniteTransition(label = "Infinite Transition")
    // Each 500 ms turn restarts at 0. With FastOutSlowInEasing the icon speeds up and slows down
    // within every turn rather than spinning evenly. Since 360 and 0 degrees look identical, the
    // restart shows no jump.
    val rotation =
        infinite.animateFloat(
            initialValue = 0F,
            targetValue = 360F,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Restart,
                ),
            label = "Rotation Animation",
        )
    Image(
        painter = painterResource(id = ResourceIds.Drawable2.retryIcon),
        contentDescription = null,
        modifier =
            Modifier
                .size(size = size)
                .run {
                    // When not rotating, the modifier chain is returned unchanged and
                    // `rotation.value` is not read here, so the icon stays upright.
                    if (rotating) {
                        graphicsLayer(rotationZ = rotation.value)
                    } else {
                        this
                    }
                }
                // Click without a ripple indication
                .composed {
                    // Wrapping in `composed` gives this modifier its own composition scope, so
                    // `remember` keeps one interaction source per use across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        onClick()
                    }
                },
    )
}
