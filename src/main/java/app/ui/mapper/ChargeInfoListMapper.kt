/*
 * Turns a usage-list response into a UsageInfoList of charge-side transactions. Both methods parse
 * the three totals the same way and convert each kept record through TransactionMapper. map keeps
 * CHARGE and REFUND records in response order, while toChargeInfoSorted also keeps CANCEL_LAST and
 * orders the list by dateTime, latest first. The totals are copied from the response, not summed
 * from the kept records, so they can include records that are filtered out.
 */
package app.ui.mapper

import ai.ezl.card.TransactionItem
import ai.ezl.card.UsageInfoList
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.transport.data.model.GetEzlHceUseListResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceTransactionTypeCode
import com.pririnor.welritec.payments.transport.domain.entity.EzlHceUsageInfoLoadState

internal object ChargeInfoListMapper :
    OneWayMapper<GetEzlHceUseListResult, UsageInfoList> {
    override fun map(from: GetEzlHceUseListResult): UsageInfoList {
        // A total that is non-numeric, empty or outside the Int range parses to 0 instead of
        // throwing.
        val totalCharge = from.totalChargeAmount.let { it.toIntOrNull() ?: 0 }
        val totalRefund = from.totalRefundAmount.let { it.toIntOrNull() ?: 0 }
        val totalUse = from.totalUseAmount.let { it.toIntOrNull() ?: 0 }
        // Charge minus refund, which goes negative when refunds exceed charges: "50000" and
        // "12000" give 38000, while a refund of "abc" counts as 0 and gives 50000.
        val actualCharge = totalCharge - totalRefund
        // Filtering is by transaction type, but TransactionMapper picks the item subtype by detail
        // code, so a kept CHARGE record with an unmatched detail code still becomes
        // TransactionItem.Unknown.
        val filteredTransactions = from.purseInfoUseList.filter { purseInfo ->
            val transactionType =
                EzlHceTransactionTypeCode.fromCode(purseInfo.transactionTypeCode)
            transactionType == EzlHceTransactionTypeCode.CHARGE ||
                    transactionType == EzlHceTransactionTypeCode.REFUND
        }.map { purseInfo ->
            TransactionMapper.map(purseInfo)
        }
        // The load state is NORMAL for every response; this mapper produces no other state.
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
    fun toChargeInfoSorted(from: GetEzlHceUseListResult): UsageInfoList {
        val totalCharge = from.totalChargeAmount.toIntOrNull() ?: 0
        val totalRefund = from.totalRefundAmount.toIntOrNull() ?: 0
        val totalUse = from.totalUseAmount.toIntOrNull() ?: 0
        val actualCharge = totalCharge - totalRefund

        val filteredTransactions = from.purseInfoUseList.filter { purseInfo ->
            val transactionType =
                EzlHceTransactionTypeCode.fromCode(purseInfo.transactionTypeCode)
            when (transactionType) {
                EzlHceTransactionTypeCode.CHARGE -> true
                EzlHceTransactionTypeCode.REFUND -> true
                EzlHceTransactionTypeCode.CANCEL_LAST -> true
                else -> false
            }
        }.map { purseInfo ->
            TransactionMapper.map(purseInfo)
        }

        // Latest transactions first
        val sortedTransaction = if (filteredTransactions.isNotEmpty()) {
            // sortedByDescending is stable, so records with equal dateTime keep their response
            // order.
            filteredTransactions.sortedByDescending { it.dateTime }
        } else {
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
