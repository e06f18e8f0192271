/*
 * Turns a usage-list response into a UsageInfoList holding every record, with no type filter, each
 * converted by TransactionMapper. map keeps response order, while toUseInfoSorted orders by
 * dateTime, latest first. Totals are parsed as in ChargeInfoListMapper and copied from the
 * response.
 */
package app.ui.mapper

import ai.ezl.card.TransactionItem
import ai.ezl.card.UsageInfoList
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceUsageInfoLoadState

internal object UseInfoListMapper :
    OneWayMapper<GetEzlHceUseListResult, UsageInfoList> {
    override fun map(from: GetEzlHceUseListResult): UsageInfoList {
        // Non-numeric, empty or out-of-range totals become 0: with charge "30000", refund "5000"
        // and use "abc", the adjusted charge is 25000 and the usage total is 0.
        val totalCharge = from.totalChargeAmount.let { it.toIntOrNull() ?: 0 }
        val totalRefund = from.totalRefundAmount.let { it.toIntOrNull() ?: 0 }
        val totalUse = from.totalUseAmount.let { it.toIntOrNull() ?: 0 }
        val actualCharge = totalCharge - totalRefund
        // Unlike ChargeInfoListMapper, payment, charge, refund and unmatched records are all kept,
        // so the list can include TransactionItem.Unknown entries.
        val filteredTransactions = from.purseInfoUseList.map { purseInfo ->
            TransactionMapper.map(purseInfo)
        }
        // The load state is fixed to NORMAL for every response.
        val usageInfoLoadState = EzlHceUsageInfoLoadState.NORMAL
        return UsageInfoList(
            totalUsageAmount = totalUse,
            totalChargeAmount = totalCharge,
            totalRefundAmount = totalRefund,
            totalAdjustedChargeAmount = actualCharge,
            list = filteredTransactions,
            state = usageInfoLoadState
        )
    }

    /**
     * Sort the transaction list before returning
     */
    fun toUseInfoSorted(from: GetEzlHceUseListResult): UsageInfoList {
        val totalCharge = from.totalChargeAmount.toIntOrNull() ?: 0
        val totalRefund = from.totalRefundAmount.toIntOrNull() ?: 0
        val totalUse = from.totalUseAmount.toIntOrNull() ?: 0
        val actualCharge = totalCharge - totalRefund

        val filteredTransactions = from.purseInfoUseList.map { purseInfo ->
            TransactionMapper.map(purseInfo)
        }

        // Latest transactions first
        val sortedTransaction = if (filteredTransactions.isNotEmpty()) {
            // The order comes only from the sort; the input order is not preserved.
            filteredTransactions.sortedByDescending { it.dateTime }
        } else {
            // An empty record list is returned as is; sorting it would give the same empty list.
            filteredTransactions
        }

        val usageInfoLoadState = EzlHceUsageInfoLoadState.NORMAL

        return UsageInfoList(
            totalUsageAmount = totalUse,
            totalChargeAmount = totalCharge,
            totalRefundAmount = totalRefund,
            totalAdjustedChargeAmount = actualCharge,
            list = sortedTransaction,
            state = usageInfoLoadState
        )
    }
}
