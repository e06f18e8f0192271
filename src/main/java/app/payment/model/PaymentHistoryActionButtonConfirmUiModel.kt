/*
 * UI data for a payment history action button confirmation; both colors are packed color ints, not
 * resource ids.
 */
package app.payment.model

import androidx.annotation.ColorInt

data class PaymentHistoryActionButtonConfirmUiModel(
    val type: String,
    val label: String,
    @ColorInt val textColor: Int,
    @ColorInt val bgColor: Int,
    val traceCode: String,
)
