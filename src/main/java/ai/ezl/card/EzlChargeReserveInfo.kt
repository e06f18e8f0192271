/*
 * Holds a charge reservation's url, params and amount, with shared EMPTY and ERROR instances.
 */
package ai.ezl.card

data class EzlChargeReserveInfo(
    val url: String,
    val params: String,
    val amount: Int,
) {
    companion object {
        val EMPTY = EzlChargeReserveInfo("", "", 0)
        val ERROR = EzlChargeReserveInfo("error", "error", -1)
    }
}
