/*
 * Describes a payment-history action button: its color, label elements, trace code and the action
 * it leads to. ButtonActionType decides whether a PaymentHistoryAction runs at once or only after
 * a confirmation step, built from a title, a message and two optional buttons.
 * PaymentHistoryAction either opens a URL or calls a URL with a string payload.
 */
package app.payment.model

import android.graphics.Color
import androidx.annotation.ColorInt

data class PaymentHistoryActionButtonUiModel(
    val actionType: ButtonActionType,
    @ColorInt val backgroundColor: Int,
    val labelElement: List<PaymentHistoryActionButtonDisplayLabel>,
    val traceCode: String,
) {

    companion object {
        const val ACTION_CANCEL = "CANCEL"
        const val ACTION_CONFIRM = "CONFIRM"
        const val ACTION_OPEN_WEB = "OPEN_WEB"
        const val ACTION_CALL_API = "CALL_API"

        /**
         * Fallback button: black, with no labels and an empty trace code, running the Unknown
         * action at once.
         */
        val DEFAULT = PaymentHistoryActionButtonUiModel(
            ButtonActionType.Immediate(PaymentHistoryAction.Unknown),
            Color.BLACK,
            emptyList(),
            ""
        )
    }

    sealed class ButtonActionType {
        data class Immediate(val action: PaymentHistoryAction) : ButtonActionType()
        data class AfterConfirm(
            val title: String,
            val message: String,
            val negativeButton: PaymentHistoryActionButtonConfirmUiModel?,
            val positiveButton: PaymentHistoryActionButtonConfirmUiModel?,
            val action: PaymentHistoryAction
        ) :
            ButtonActionType()
        data object Unknown : ButtonActionType()
    }

    sealed class PaymentHistoryAction {
        data class OpenWeb(val url: String) : PaymentHistoryAction()
        data class CallApi(val url: String, val payload: String) : PaymentHistoryAction()
        data object Unknown : PaymentHistoryAction()
    }
}
