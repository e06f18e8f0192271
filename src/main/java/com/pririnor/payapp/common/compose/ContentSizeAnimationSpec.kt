package com.pririnor.payapp.common.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize

/**
 * The size animation of cards that grow and shrink as they expand: 300 ms, like animationSpec.
 */
fun contentSizeAnimationSpec(): FiniteAnimationSpec<IntSize> = tween(durationMillis = 300)
