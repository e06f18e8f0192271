/*
 * Immutable value holding a merchant number and a merchant card corp key.
 */
package payment.request

data class TerminateEzlAutoChargeRequest(
    val merchantNo: String,
    val merchantCardCorpKey: String
)
