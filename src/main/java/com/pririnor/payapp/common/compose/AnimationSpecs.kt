/*
 * Builds a 300 ms tween for animating IntOffset values.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

/**
 * The control y of 1.45 is above 1, so the motion overshoots the target before settling.
 */
internal fun animationSpec(): TweenSpec<IntOffset> = tween(
    durationMillis = 300,
    easing = CubicBezierEasing(
        a = 0.45f,
        b = 1.45f,
        c = 0.80f,
        d = 1.00f
    )
)
