/*
 * Wraps a payment reserve ID string; empty holds a blank ID.
 */
package app.bill.model

data class MpmNativePaymentReserveId(val reserveId: String) {
    companion object {
        val empty = MpmNativePaymentReserveId("")
    }
}
