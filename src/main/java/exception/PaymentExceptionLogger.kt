/*
 * Writes one debug log line for a payment-state exception. Gateway fields are added as a prefix
 * when it is a PayApiException, and the line ends with the card name, result code and message.
 */
package exception

import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import logging.Logger

internal object PaymentExceptionLogger {

    fun logException(exception: PaymentStateException) {
        if (exception is PayApiException) {
            Logger.d(
                "apiName: ${exception.apiName}, gwCode: ${exception.gwCode}, gwMessage: ${exception.gwMessage}, gwFailCode: ${exception.gwFailCode}. " +
                        describe(exception)
            )
        } else {
            Logger.d(describe(exception))
        }
    }

    fun describe(exception: PaymentStateException): String {
        val nPayCard = exception.nPayCard
        // A null card falls back to the fixed point label, so the card name is never printed as
        // null.
        val cardName = nPayCard?.cardName ?: "예시페이 포인트"
        return "cardName: $cardName code: ${exception.resultCode} message: ${exception.resultMessage}"
    }
}
