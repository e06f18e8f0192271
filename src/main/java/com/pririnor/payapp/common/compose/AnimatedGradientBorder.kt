/*
 * Draws a rounded-rectangle outline stroked with a sweep gradient that follows a point moving
 * around the outline. The gradient either loops forever or runs a fixed number of laps with a fade
 * in and a fade out. AnimatedGradientBorder converts sizes to pixels, builds one Paint and picks
 * the infinite or finite variant. Both variants pass a path progress fraction and a fade fraction
 * to AnimatedGradientBorderInternal. It takes the angle of the point at that progress, re-places
 * each color stop relative to it and sets the layer alpha from the fade state. The finite variant
 * drives two Animatables from coroutines started on lifecycle events, and keeps their jobs so a
 * restart or a pause can cancel them.
 */
package com.pririnor.payapp.common.compose

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PathMeasure
import android.graphics.Shader
import android.graphics.SweepGradient
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.pririnor.payapp.common.extension.toDegrees
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.atan2

/**
 * One full turn in radians as a Float, used to wrap angle differences into a single turn and to
 * scale them to 0..1.
 */
private const val TWO_PI = 6.2831855f

@Composable
fun AnimatedGradientBorder(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    colorStopBases: List<Pair<Float, Color>>,
    event: Lifecycle.Event? = null,
    repeatCount: Int = Int.MAX_VALUE,
    cornerRadius: Dp = 12.dp,
    strokeWidth: Dp = 1.2.dp,
    durationMillis: Int = 4000,
    fadeinMillis: Int = 400,
    fadeoutMillis: Int = 1000,
    onAnimationEndOrCanceled: () -> Unit,
) {
    // Splits the (fraction, color) pairs into two parallel lists; index i of one belongs to index
    // i of the other.
    val (colorStopFractions, colorStopColors) = colorStopBases.unzip()
    val density = LocalDensity.current

    val widthPx = with(density) { width.toPx() }
    val heightPx = with(density) { height.toPx() }
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }
    val strokeWidthPx = with(density) { strokeWidth.toPx() }

    // A single native Paint shared by every draw; drawSweepBorder replaces its shader on each
    // frame.
    val paint = remember {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidthPx
        }
    }

    // Int.MAX_VALUE selects the endless loop, so event, the fade durations and
    // onAnimationEndOrCanceled are not used on that path.
    if (repeatCount == Int.MAX_VALUE) {
        AnimatedGradientBorderInfinite(
            width,
            height,
            widthPx,
            heightPx,
            cornerRadiusPx,
            paint,
            colorStopColors,
            colorStopFractions,
            durationMillis,
        )
    } else {
        AnimatedGradientBorderFinite(
            width,
            height,
            widthPx,
            heightPx,
            cornerRadiusPx,
            paint,
            colorStopColors,
            colorStopFractions,
            durationMillis,
            fadeinMillis,
            fadeoutMillis,
            event,
            repeatCount,
            onAnimationEndOrCanceled,
        )
    }
}

@Composable
internal fun AnimatedGradientBorderFinite(
    width: Dp,
    height: Dp,
    widthPx: Float,
    heightPx: Float,
    cornerRadiusPx: Float,
    paint: Paint,
    colorStopColors: List<Color>,
    colorStopFractions: List<Float>,
    durationMillis: Int,
    fadeinMillis: Int,
    fadeoutMillis: Int,
    event: Lifecycle.Event?,
    repeatCount: Int,
    onAnimationEndOrCanceled: () -> Unit,
) {
    // animFraction is the progress along the path, 0..1 per lap. colorAnimFraction is the progress
    // of the current fade, read as alpha by AnimatedGradientBorderInternal.
    val animFraction = remember { Animatable(0f) }
    val colorAnimFraction = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    var alphaState by remember { mutableStateOf(ChangingAlphaState.FADE_IN) }
    // Cleared on pause, so the animation is not started again on a later resume
    var running by remember { mutableStateOf(true) }
    var borderJobs by remember { mutableStateOf<AnimJobs?>(null) }

    // With an event, each occurrence of that event cancels any running jobs and restarts from a
    // fade in. Without one, the animation starts on resume and is stopped for good on pause.
    if (event != null) {
        LifecycleEventEffect(event) {
            alphaState = ChangingAlphaState.FADE_IN
            borderJobs?.cancelAll()
            borderJobs = startFiniteAnimation(
                scope,
                animFraction,
                colorAnimFraction,
                repeatCount,
                durationMillis,
                fadeinMillis,
                fadeoutMillis,
                onFadeinStarted = { alphaState = ChangingAlphaState.FADE_IN },
                onFadeinFinished = { alphaState = ChangingAlphaState.NONE },
                onFadeoutStarted = { alphaState = ChangingAlphaState.FADE_OUT },
                onAnimationEndOrCanceled = { onAnimationEndOrCanceled() },
            )
        }
    } else {
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            if (running) {
                borderJobs = startFiniteAnimation(
                    scope,
                    animFraction,
                    colorAnimFraction,
                    repeatCount,
                    durationMillis,
                    fadeinMillis,
                    fadeoutMillis,
                    onFadeinStarted = { alphaState = ChangingAlphaState.FADE_IN },
                    onFadeinFinished = { alphaState = ChangingAlphaState.NONE },
                    onFadeoutStarted = { alphaState = ChangingAlphaState.FADE_OUT },
                    onAnimationEndOrCanceled = { onAnimationEndOrCanceled() },
                )
            }
        }
        // Snapping both fractions to 1 while in FADE_OUT gives alpha 0, so the border disappears
        // at once. The cancelled color job never reaches onAnimationEndOrCanceled, so a pause does
        // not invoke that callback.
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
            running = false
            borderJobs?.cancelAll()
            borderJobs = null
            alphaState = ChangingAlphaState.FADE_OUT
            cancelAnimation(scope, animFraction, colorAnimFraction)
        }
    }

    AnimatedGradientBorderInternal(
        widthPx,
        heightPx,
        cornerRadiusPx,
        width,
        height,
        paint,
        colorStopColors,
        colorStopFractions,
        alphaState,
        animFraction.value,
        colorAnimFraction.value,
    )
}

@Composable
internal fun AnimatedGradientBorderInfinite(
    width: Dp,
    height: Dp,
    widthPx: Float,
    heightPx: Float,
    cornerRadiusPx: Float,
    paint: Paint,
    colorStopColors: List<Color>,
    colorStopFractions: List<Float>,
    durationMillis: Int,
) {
    // Restart mode with linear easing gives a steady lap every durationMillis with a jump from 1
    // back to 0.
    val infiniteTransition = rememberInfiniteTransition(label = "border-anim")
    val fraction by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "fraction",
    )

    // Fade fraction 1 with state NONE keeps alpha at 1 for the whole loop.
    AnimatedGradientBorderInternal(
        widthPx,
        heightPx,
        cornerRadiusPx,
        width,
        height,
        paint,
        colorStopColors,
        colorStopFractions,
        ChangingAlphaState.NONE,
        fraction,
        1f,
    )
}

@Composable
internal fun AnimatedGradientBorderInternal(
    widthPx: Float,
    heightPx: Float,
    cornerRadiusPx: Float,
    width: Dp,
    height: Dp,
    paint: Paint,
    colorStopColors: List<Color>,
    colorStopFractions: List<Float>,
    alphaState: ChangingAlphaState,
    animFraction: Float,
    colorAnimFraction: Float,
) {
    // Scratch buffer that getPosTan writes each point into; all getPathAngle calls in one
    // composition reuse it in turn.
    val pos = remember { FloatArray(2) }
    val matrix = remember { Matrix() }

    val path = remember(widthPx, heightPx, cornerRadiusPx) {
        val path = Path()
        path.addRoundRect(
            RoundRect(
                rect = Rect(0f, 0f, widthPx, heightPx),
                radiusX = cornerRadiusPx,
                radiusY = cornerRadiusPx,
            ),
        )
        path
    }

    // forceClosed = true measures the outline as a closed loop, so fraction 0 and fraction 1 land
    // on the same point.
    val pathMeasure = remember(path) { PathMeasure(path.asAndroidPath(), true) }
    val center = Offset(
        x = widthPx / 2f,
        y = heightPx / 2f,
    )

    // Computed before the stops, because every stop position is measured relative to this angle.
    val currentRadians = getPathAngle(pathMeasure, animFraction, pos, center)

    // FADE_IN maps the fade fraction straight to alpha, and FADE_OUT inverts it. For example,
    // fraction 0.3 gives 0.3 when fading in and 0.7 when fading out.
    val alpha = when (alphaState) {
        ChangingAlphaState.FADE_IN -> colorAnimFraction.coerceIn(0f, 1f)
        ChangingAlphaState.NONE -> 1f
        ChangingAlphaState.FADE_OUT -> {
            val absoluteAlpha = 1f - colorAnimFraction.coerceIn(0f, 1f)
            absoluteAlpha
        }
    }

    val size = colorStopFractions.size
    // Both arrays are kept across compositions as long as the stop count is unchanged, and are
    // overwritten in place each time.
    val colorStopPositions = remember(size) {
        FloatArray(size)
    }
    val colorStopArgbColors = remember(size) {
        IntArray(size)
    }

    // Stops at exactly 0 and 1 stay pinned, so the gradient still spans the whole turn. Each inner
    // stop moves to where its point, offset along the path, lies angularly from the current point.
    colorStopFractions.forEachIndexed { index, stop ->
        val value = when (stop) {
            0f -> 0f
            1f -> 1f
            else -> {
                computeStopFraction(
                    stop,
                    animFraction,
                    pathMeasure,
                    pos,
                    center,
                    currentRadians,
                )
            }
        }

        colorStopPositions[index] = value
    }

    // Colors are converted to ARGB only when the color list changes, then copied into the array
    // that the draw reads.
    val cachedArgbColors = remember(colorStopColors) {
        IntArray(size) { index -> colorStopColors[index].toArgb() }
    }
    cachedArgbColors.copyInto(colorStopArgbColors)

    Box(
        Modifier
            .size(width, height)
            .graphicsLayer {
                // The fade is applied on the graphics layer, so the per-draw shader and paint
                // carry no alpha of their own.
                this.alpha = alpha
            },
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.matchParentSize()) {
            drawSweepBorder(
                path,
                center,
                paint,
                matrix,
                currentRadians,
                colorStopPositions,
                colorStopArgbColors,
            )
        }
    }
}

/**
 * Position of a color stop in the sweep gradient, relative to the angle of the current
 * animation point, normalized to [0, 1).
 */
private fun computeStopFraction(
    baseStop: Float,
    animFraction: Float,
    pathMeasure: PathMeasure,
    pos: FloatArray,
    center: Offset,
    currentRadians: Float,
): Float =
    ((getPathAngle(pathMeasure, (animFraction + baseStop) % 1f, pos, center) - currentRadians) % TWO_PI + TWO_PI) %
        /**
         * The remainder is taken, TWO_PI is added and the remainder is taken again, which maps
         * negative differences into [0, TWO_PI). For example, a difference of -π/2 becomes 3π/2,
         * and dividing by TWO_PI gives 0.75.
         */
        TWO_PI / TWO_PI

private fun cancelAnimation(
    coroutineScope: CoroutineScope,
    fraction: Animatable<Float, *>,
    colorFraction: Animatable<Float, *>,
): Job = coroutineScope.launch {
    // Leaves both Animatables at their end values. Under FADE_OUT the caller then shows alpha 0.
    fraction.snapTo(1f)
    colorFraction.snapTo(1f)
}

private fun DrawScope.drawSweepBorder(
    path: Path,
    center: Offset,
    nativePaint: Paint,
    matrix: Matrix,
    currentRadians: Float,
    colorStopPositions: FloatArray,
    colorStopArgbColors: IntArray,
) {
    val canvas = drawContext.canvas
    // A new SweepGradient is built on each draw from the stop arrays as they stand at that moment.
    val shader: Shader = SweepGradient(center.x, center.y, colorStopArgbColors, colorStopPositions)
    // Rotating the gradient about the center by the current angle lines position 0 of the gradient
    // up with the moving point.
    matrix.setRotate(currentRadians.toDegrees(), center.x, center.y)
    shader.setLocalMatrix(matrix)
    nativePaint.shader = shader
    canvas.nativeCanvas.drawPath(path.asAndroidPath(), nativePaint)
}

/** Angle (in radians) of the point at [fraction] of the path, seen from [center]. */
private fun getPathAngle(
    pathMeasure: PathMeasure,
    fraction: Float,
    pos: FloatArray,
    center: Offset,
): Float {
    val length = pathMeasure.length
    // The fraction is clamped, so values outside 0..1 resolve to the path's start or end point.
    // The tangent is not requested.
    pathMeasure.getPosTan(fraction.coerceIn(0f, 1f) * length, pos, null)
    val dx = pos[0] - center.x
    // Negated, so the angle is measured against a y axis that points up rather than down as on
    // screen.
    return -atan2(pos[1] - center.y, dx)
}

private fun startFiniteAnimation(
    coroutineScope: CoroutineScope,
    fraction: Animatable<Float, *>,
    colorFraction: Animatable<Float, *>,
    repeatCount: Int,
    durationMillis: Int,
    fadeinMillis: Int,
    fadeoutMillis: Int,
    onFadeinStarted: suspend () -> Unit,
    onFadeinFinished: suspend () -> Unit,
    onFadeoutStarted: suspend () -> Unit,
    onAnimationEndOrCanceled: suspend () -> Unit,
): AnimJobs {
    // Runs repeatCount laps back to back, each snapping to 0 and then animating linearly to 1 over
    // durationMillis.
    val borderJob = coroutineScope.launch {
        repeat(repeatCount) {
            fraction.snapTo(0f)
            fraction.animateTo(1f, tween(durationMillis, easing = LinearEasing))
        }
    }
    // Runs alongside the border job and times the fades so that the fade out ends when the last
    // lap ends.
    val colorJob = coroutineScope.launch {
        val totalAnimTimeMs = repeatCount * durationMillis
        onFadeinStarted()
        colorFraction.snapTo(0f)
        colorFraction.animateTo(1f, tween(fadeinMillis, easing = LinearEasing))
        onFadeinFinished()
        // Keep full color until the fade-out has to start
        delay((totalAnimTimeMs - fadeinMillis - fadeoutMillis).toLong())
        onFadeoutStarted()
        // The fraction restarts at 0, so under FADE_OUT the alpha falls from 1 to 0.
        colorFraction.snapTo(0f)
        colorFraction.animateTo(1f, tween(fadeoutMillis, easing = LinearEasing))
        // Reached only when the color job runs to its end. Cancelling the job, on a restart or a
        // pause, skips this callback.
        onAnimationEndOrCanceled()
    }
    return AnimJobs(borderJob, colorJob)
}
