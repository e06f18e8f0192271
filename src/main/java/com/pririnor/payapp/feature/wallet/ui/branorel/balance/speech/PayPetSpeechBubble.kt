/*
 * Shows a one-line speech bubble that animates in, stays for a fixed time, fades out and then
 * calls back. A single coroutine drives the timeline by flipping the `showBubble` state, and
 * `AnimatedVisibility` turns each flip into the enter or exit transition. All delays, durations,
 * offsets and scales come from the chosen `PayPetSpeechBubbleAnimationType`.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.speech

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import com.pririnor.payapp.common.compose.CenterAlignedText
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.extension.toPx
import com.pririnor.payapp.feature.wallet.ui.R

/**
 * The second control point's y of 1.5 pushes the curve above 1 before it settles, so the enter
 * transitions overshoot their targets and come back, like a spring.
 */
val bubbleSpringSpec = CubicBezierEasing(0.34f, 1.5f, 0.54f, 1.0f)

@Composable
fun PayPetSpeechBubble(
    visible: Boolean = false,
    text: String,
    color: Color = colorResource(R.color.speechBubbleBackground),
    animationType: PayPetSpeechBubbleAnimationType = PayPetSpeechBubbleAnimationType.A,
    // 말풍선이 사라질 때 콜백
    onDismiss: () -> Unit = {},
) {
    // `visible` only seeds this state. Later changes to the parameter are not read, because the
    // effect below owns the state from then on.
    var showBubble by remember { mutableStateOf(visible) }
    // Converted once per composition so the slide lambda can return a pixel offset directly.
    val slideInOffset = animationType.slideInOffsetY.toPx()

    // With `Unit` as its key, the effect runs once when the bubble enters composition. Changing
    // `text` or `animationType` does not restart it.
    LaunchedEffect(Unit) {
        delay(animationType.startDelay)
        showBubble = true
        // Bubble stays on screen for a fixed time before hiding
        delay(2500L)
        showBubble = false

        // Waiting for the exit duration lets the fade finish before `onDismiss` runs. For example,
        // with a start delay of 300 and an exit duration of 200, `onDismiss` fires at 300 + 2500 +
        // 200 = 3000 ms.
        delay(animationType.exitTransitionDuration.toLong())
        // animation 이후 콜백 실행
        onDismiss()
    }

    // The enter transition combines a slide, a fade and a scale, and the exit is a plain fade. The
    // enter runs inside the 2500 ms hold rather than adding to it.
    AnimatedVisibility(
        visible = showBubble,
        enter =
            slideInVertically(
                animationSpec =
                    tween(
                        durationMillis = animationType.enterTransitionDuration,
                        easing = bubbleSpringSpec,
                    ),
            ) { slideInOffset } +
                fadeIn(
                    animationSpec =
                        tween(
                            durationMillis = animationType.enterTransitionDuration,
                            easing = bubbleSpringSpec,
                        ),
                ) +
                scaleIn(
                    animationSpec =
                        tween(
                            durationMillis = animationType.enterTransitionDuration,
                            easing = bubbleSpringSpec,
                        ),
                    initialScale = animationType.initialScale,
                    transformOrigin = TransformOrigin(1f, 1f),
                ),
        exit =
            fadeOut(
                animationSpec =
                    tween(
                        durationMillis = animationType.exitTransitionDuration,
                        easing = FastOutSlowInEasing,
                    ),
            ),
    ) {
        // The box is 4 dp taller than the 28 dp text background, which leaves room for the tail
        // icon to show below the rounded body.
        Box(
            modifier = Modifier.height(32.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.pay_pet_speech_bubble_top_left),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd),
                tint = color,
            )
            // `maxLines` is 1 with clipping, so long text is cut off instead of wrapping or ending
            // in an ellipsis.
            CenterAlignedText(
                text,
                payTextStyle13(
                    colorResource(R.color.speechBubbleText),
                    FontWeight.Bold,
                ),
                Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(color)
                    .wrapContentWidth()
                    .height(28.dp)
                    .padding(horizontal = 8.dp),
                TextOverflow.Clip,
                1,
            )
        }
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
fun PayPetSpeechBubblePreview() {
    Box {
        // Because `visible` is true, `AnimatedVisibility` starts out already shown and skips the
        // enter animation. The bubble still fades out after 2500 ms.
        PayPetSpeechBubble(
            visible = true,
            text = "용돈 받을 때야!",
        )
    }
}
