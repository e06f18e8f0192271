/*
 * Pairs counts with total amounts for two gift kinds, auto-charge and general, as plain integers.
 */
package ai.ezl.card

data class SyncHistoryInfo(
    val autoChargeGiftCount: Int,
    val autoChargeGiftTotalAmount: Int,
    val generalGiftCount: Int,
    val generalGiftTotalAmount: Int
) {
    /**
     * Output is labelled EzlSyncHistoryInfo, not the class name.
     */
    override fun toString(): String =
        "EzlSyncHistoryInfo(autoChargeGiftCount=$autoChargeGiftCount, autoChargeGiftTotalAmount=$autoChargeGiftTotalAmount, generalGiftCount=$generalGiftCount, generalGiftTotalAmount=$generalGiftTotalAmount)"
}
