/*
 * Sealed set of text alignment choices, where the start and end variants carry their own padding.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.ui.unit.Dp

sealed class TextAlignment {
    data class Start(val paddingStart: Dp) : TextAlignment()
    data class End(val paddingEnd: Dp) : TextAlignment()
    data object Center : TextAlignment()
}
