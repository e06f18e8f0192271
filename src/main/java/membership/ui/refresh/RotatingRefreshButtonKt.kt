/*
 * Refresh icon that spins while isRefreshing is true and calls onClick when tapped, without a
 * press ripple. The infinite transition runs whether or not refreshing; the flag only decides
 * whether its current angle is applied.
 */
package membership.ui.refresh

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.AppResources
import resources.R

/**
 * Refresh 버튼 컴포넌트
 *
 * @param isRefreshing 새로고침 상태
 * @param onClick 버튼 클릭 시 호출될 콜백
 * @param size  아이콘 크기
 */
@Composable
public fun RotatingRefreshButton(
    isRefreshing: Boolean,
    size: Dp = 24.dp,
    onClick: () -> Unit = {}
) {
    // Refresh 아이콘 회전 애니메이션
    // infinite transition
    val infiniteTransition = rememberInfiniteTransition(label = "Infinite Transition")

    // Below is the animation spec for a tween animation.
    val animationSpec: InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(
            // Tween Animation
            animation =
                tween(
                    durationMillis = 500,
                    easing = LinearEasing
                ),
            repeatMode = RepeatMode.Restart
        )
    // Rotation goes linearly from 0 to 360 degrees every 500 ms and restarts, so the icon turns
    // twice per second; at 250 ms it sits at 180.
    val rotation: State<Float> =
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = animationSpec,
            label = "Point Refresh Rotation Animation"
        )
    Icon(
        painter = painterResource(R.drawable.ic_refresh),
        contentDescription = "Refresh button",
        modifier = Modifier
            .size(size)
            .then(
                if (isRefreshing) {
                    // Reading rotation.value during composition means each animation frame
                    // recomposes the button while refreshing.
                    Modifier.graphicsLayer(rotationZ = rotation.value)
                } else {
                    // Not refreshing: no layer, so the icon rests at its unrotated angle and
                    // ignores the running transition.
                    Modifier
                }
            )
            .composed {
                // indication = null drops the press ripple; the interaction source is remembered
                // inside composed, so it is kept per use of this modifier.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
            }
    )
}
