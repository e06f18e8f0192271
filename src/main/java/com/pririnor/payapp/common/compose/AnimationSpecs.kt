package com.pririnor.payapp.common.compose

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import o5.v_2

/**
 * The second control value, 1.45, is above 1, so the 300 ms curve overshoots its target before
 * settling.
 */
internal fun animationSpec(): TweenSpec<v_2> = tween(
    durationMillis = 300,
    easing = CubicBezierEasing(
        a = 0.45f,
        b = 1.45f,
        c = 0.80f,
        d = 1.00f
    )
)
