package com.pririnor.payapp.common.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntSize

/**
 * The common size-change animation of the app's cards: 300 ms.
 */
val GeneralAnimation: FiniteAnimationSpec<IntSize> = tween(durationMillis = 300)
