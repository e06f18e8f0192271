/*
 * Immutable data class bundling a draw's amount, counts, button texts and two availability flags.
 */
package app.payment.model

data class NPayPointDrawResult(
    val amount: String,
    val multiple: Int,
    val maxDrawPointCount: Int,
    val buttonText: String,
    val buttonHighlightText: String,
    val canDrawPayAppBonusPoint: Boolean,
    val hasNextPointDraw: Boolean,
)
