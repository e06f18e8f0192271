/*
 * Turns a session-state response body into a PaymentSessionState by exact, case-sensitive matching
 * of its payStatus string.
 */
package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateBody
import com.pririnor.welritec.payments.core.session.PaymentSessionState

internal object SessionStateMapper : OneWayMapper<WelriTecPaymentsSessionStateBody, PaymentSessionState> {
    /**
     * Any status other than the three listed strings, including one in a different letter case,
     * yields Failure carrying the body's failCode and failMessage.
     */
    override fun map(from: WelriTecPaymentsSessionStateBody): PaymentSessionState =
        when (from.payStatus) {
            "PAY_COMPLETE" ->
                PaymentSessionState.Progress(from.paymentId)
            "PAY_PROGRESS" ->
                PaymentSessionState.Complete
            "PAY_RESERVE" ->
                PaymentSessionState.Expired
            else ->
                PaymentSessionState.Failure(from.failCode, from.failMessage)
        }
}
