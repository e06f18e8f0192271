/*
 * Builds a clickable modifier whose taps run TitleClickAction for the given RemitAction, so each
 * tap logs the title event and opens the received list. createModifier is a member extension, so
 * callers need a NoRippleModifier instance in scope.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class NoRippleModifier(
    private val remitAction: RemitAction,
) {
    // Clickable without a ripple indication.
    @Composable
    fun Modifier.createModifier(): Modifier {
        // The remembered interaction source survives recomposition instead of being recreated on
        // each redraw.
        return clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = TitleClickAction(remitAction),
        )
    }
}
