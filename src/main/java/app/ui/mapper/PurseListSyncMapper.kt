/*
 * Turns the string counts and totals of a purse list sync response into the integers of a
 * SyncHistoryInfo.
 */
package app.ui.mapper

import ai.ezl.card.SyncHistoryInfo
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.SendPurseListSyncResult

internal object PurseListSyncMapper : OneWayMapper<SendPurseListSyncResult, SyncHistoryInfo> {

    override fun map(from: SendPurseListSyncResult) = with(from) {
        // toIntOrNull gives 0 for empty, non-numeric or out-of-range text, so no field can make
        // the mapping throw.
        val autoChargeGiftTotalAmount = from.autoChargeGiftTotalAmount.toIntOrNull() ?: 0
        val autoChargeGiftCount = from.autoChargeGiftCount.toIntOrNull() ?: 0
        val generalGiftTotalAmount = from.generalGiftTotalAmount.toIntOrNull() ?: 0
        val generalGiftCount = from.generalGiftCount.toIntOrNull() ?: 0
        // Each count is passed before its total, the reverse of the order they are read above.
        SyncHistoryInfo(
            autoChargeGiftCount,
            autoChargeGiftTotalAmount,
            generalGiftCount,
            generalGiftTotalAmount
        )
    }
}
