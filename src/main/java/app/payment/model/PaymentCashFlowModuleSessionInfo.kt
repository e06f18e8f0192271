/*
 * Pairs a web socket URL with an event name; EMPTY holds both as empty strings.
 */
package app.payment.model

data class PaymentCashFlowModuleSessionInfo(val webSocketUrl: String, val eventName: String) {
    companion object {
        val EMPTY = PaymentCashFlowModuleSessionInfo("", "")
    }
}
