package app.ui.mapper

import ai.ezl.card.TransactionItem
import ai.ezl.card.UsageInfoList
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceUsageInfoLoadState

object UseInfoListMapper :
    OneWayMapper<GetEzlHceUseListResult, UsageInfoList> {
    override fun map(from: GetEzlHceUseListResult): UsageInfoList {
        val totalCharge = from.totalChargeAmount.let { it.toIntOrNull() ?: 0 }
        val totalRefund = from.totalRefundAmount.let { it.toIntOrNull() ?: 0 }
        val totalUse = from.totalUseAmount.let { it.toIntOrNull() ?: 0 }
        val actualCharge = totalCharge - totalRefund
        // Every entry is kept. Unlike ChargeInfoListMapper, nothing is filtered by type.
        val filteredTransactions = from.purseInfoUseList.map { purseInfo ->
            TransactionMapper.map(purseInfo)
        }
        val usageInfoLoadState = EzlHceUsageInfoLoadState.NORMAL
        return UsageInfoList(
            totalUse = totalUse,
            totalCharge = totalCharge,
            totalRefund = totalRefund,
            actualCharge = actualCharge,
            transactions = filteredTransactions,
            usageInfoLoadState = usageInfoLoadState
        )
    }

    /**
     * Sort the transaction list before returning
     */
    fun toUseInfoSorted(from: GetEzlHceUseListResult): UsageInfoList {
        // Totals that fail to parse fall back to 0, the same as in map.
        val totalCharge = from.totalChargeAmount.toIntOrNull() ?: 0
        val totalRefund = from.totalRefundAmount.toIntOrNull() ?: 0
        val totalUse = from.totalUseAmount.toIntOrNull() ?: 0
        val actualCharge = totalCharge - totalRefund

        val filteredTransactions = from.purseInfoUseList.map { purseInfo ->
            TransactionMapper.map(purseInfo)
        }

        // Sort using existing Empty.comparator
        val sortedTransaction = if (filteredTransactions.isNotEmpty()) {
            // The order comes only from the comparator; the input order is not preserved.
            filteredTransactions.sortedWith(TransactionItem.Empty.comparator)
        } else {
            filteredTransactions
        }

        val usageInfoLoadState = EzlHceUsageInfoLoadState.NORMAL

        return UsageInfoList(
            totalUse = totalUse,
            totalCharge = totalCharge,
            totalRefund = totalRefund,
            actualCharge = actualCharge,
            transactions = sortedTransaction,
            usageInfoLoadState = usageInfoLoadState
        )
    }
}
