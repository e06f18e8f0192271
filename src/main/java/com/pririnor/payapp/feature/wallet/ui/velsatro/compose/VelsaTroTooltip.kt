/*
 * Shows a pill-shaped tooltip with an icon and a message that fades and slides in, stays for three
 * seconds, then fades out. One Animatable fraction from 0 to 1 drives both alpha and vertical
 * offset. Turning visible on starts the sequence on a scope owned by the composable, and turning
 * it off snaps the fraction, which interrupts any running sequence. When a running sequence
 * finishes or is interrupted, the caller's callback runs.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.feature.wallet.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import motion.animationEasing

/**
 * The caller's modifier is applied inside the alpha and offset, so the whole pill, including any
 * position the caller sets, fades and moves together.
 */
@Composable
fun VelsaTroTooltip(
    modifier: Modifier,
    visible: Boolean,
    onAnimationEndOrCanceled: suspend () -> Unit,
) {
    // Drives the tooltip's alpha and vertical offset.
    val fraction = remember { Animatable(0f) }
    // Animations run here rather than in a LaunchedEffect scope, so leaving the visible branch
    // does not by itself cancel the sequence; this scope is cancelled only when the tooltip leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    if (visible) {
        // At fraction 0 the row is transparent and 10dp above its resting place, at 0.5 it is half
        // opaque and 5dp up, and at 1 it is fully opaque at rest. The top padding sits outside the
        // shadow and border, so it adds space around the pill rather than enlarging it.
        Row(
            modifier =
                Modifier
                    .alpha(fraction.value)
                    .offset(y = (fraction.value - 1) * 10.dp)
                    .then(modifier)
                    .padding(top = 18.dp)
                    .dropShadow(
                        shape = RoundedCornerShape(100.dp),
                        shadow =
                            Shadow(
                                radius = 16.dp,
                                color = colorResource(R.color.tooltip_border).copy(alpha = 0.2f),
                                spread = 2.dp,
                            ),
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.tooltip_border),
                        shape = RoundedCornerShape(100.dp),
                    )
                    .background(
                        color = colorResource(R.color.tooltip_background),
                        shape = RoundedCornerShape(100.dp),
                    )
                    .padding(horizontal = 10.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_tooltip),
                contentDescription = null,
                modifier = Modifier.size(20.dp, 20.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The Text's own align modifier takes precedence over the Box's TopStart alignment.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = stringResource(R.string.dutch_pay_tooltip_message),
                    modifier = Modifier.align(Alignment.Center),
                    style = payTextStyle14(colorResource(R.color.tooltip_text), FontWeight.W700),
                )
            }
        }
        // Keyed on Unit, so it starts once each time visible turns true, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            startAnimation(coroutineScope, fraction, onAnimationEndOrCanceled)
        }
    } else {
        // Also runs on a first composition with visible false, when nothing is animating.
        LaunchedEffect(Unit) {
            cancelAnimation(coroutineScope, fraction)
        }
    }
}

/**
 * A scope cancellation or a snapTo that interrupts either animateTo skips the rest of the sequence
 * and goes straight to the finally block.
 */
private fun startAnimation(
    coroutineScope: CoroutineScope,
    fraction: Animatable<Float, *>,
    onAnimationEndOrCanceled: suspend () -> Unit,
): Job = coroutineScope
    .launch {
        try {
        // Needed because cancelAnimation may have left the fraction at 1, which would make the
        // tooltip show at once without fading in.
        fraction.snapTo(0f)
        // Appear
        fraction.animateTo(
            targetValue = 1f,
            animationSpec =
                tween(
                    durationMillis = 800,
                    easing = animationEasing(),
                ),
        )
        // Disappear
        fraction.animateTo(
            targetValue = 0f,
            animationSpec =
                tween(
                    durationMillis = 400,
                    delayMillis = 3_000,
                    easing = animationEasing(),
                ),
        )
        } finally {
        // This runs after both animateTo calls return: 800ms in, 3000ms held, 400ms out, for
        // 4200ms in total, or as soon as the animation is stopped early.
        withContext(NonCancellable) { onAnimationEndOrCanceled() }
        }
    }

/**
 * Snapping takes over the Animatable and stops any animateTo in progress, ending the
 * startAnimation coroutine early.
 */
private fun cancelAnimation(
    coroutineScope: CoroutineScope,
    fraction: Animatable<Float, *>,
): Job = coroutineScope
    .launch {
        fraction.snapTo(1f)
    }

/**
 * With visible false the preview composes no row; only the hide effect runs.
 */
@Preview
@Composable
fun VelsaTroTooltipPreview() {
    VelsaTroTooltip(
        modifier = Modifier,
        visible = false,
        onAnimationEndOrCanceled = {},
    )
}
