package com.pririnor.payapp.feature.wallet.ui.branorel.balance.speech

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How the pay-pet speech bubble comes in: how far it slides up from, after what delay, how long
 * its enter and exit take (ms) and the scale it grows from.
 */
enum class PayPetSpeechBubbleAnimationType(
    val slideInOffsetY: Dp,
    val startDelay: Long,
    val enterTransitionDuration: Int,
    val exitTransitionDuration: Int,
    val initialScale: Float,
) {
    A(slideInOffsetY = 8.dp, startDelay = 500L, enterTransitionDuration = 400, exitTransitionDuration = 300, initialScale = 0.8f),
}
