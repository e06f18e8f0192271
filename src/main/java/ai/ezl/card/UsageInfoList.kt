/*
 * Summarizes a usage history: totals for usage, charge, refund and adjusted charge, the
 * transaction items, and a load state. Three shared presets describe results with no items for the
 * normal, error and loading states.
 */
package ai.ezl.card

import com.pririnor.welritec.payments.transport.domain.entity.EzlHceUsageInfoLoadState

data class UsageInfoList(
     val totalUsageAmount: Int
    ,val totalChargeAmount: Int
    ,val totalRefundAmount: Int
    ,val totalAdjustedChargeAmount: Int
    ,val list: List<TransactionItem>
    ,val state: EzlHceUsageInfoLoadState
)  {
    companion object {
         /**
          * Every total here is -1, while error and loading use 0, so equality with this preset
          * needs those -1 values, since a data class compares all six fields.
          */
         val normal = UsageInfoList(
                 totalUsageAmount = -1
                ,totalChargeAmount = -1
                ,totalRefundAmount = -1
                ,totalAdjustedChargeAmount = -1
                ,list = emptyList()
                ,state = EzlHceUsageInfoLoadState.NORMAL)

         val error =  UsageInfoList(
                 totalUsageAmount = 0
                ,totalChargeAmount = 0
                ,totalRefundAmount = 0
                ,totalAdjustedChargeAmount = 0
                ,list = emptyList()
                ,state = EzlHceUsageInfoLoadState.ERROR)

         /**
          * Differs from error only in its state.
          */
         val loading =  UsageInfoList(
                 totalUsageAmount = 0
                ,totalChargeAmount = 0
                ,totalRefundAmount = 0
                ,totalAdjustedChargeAmount = 0
                ,list = emptyList()
                ,state = EzlHceUsageInfoLoadState.LOADING)
    }

    override fun toString(): String {
        return "EzlHceUsageInfoList(totalUsageAmount=$totalUsageAmount, totalChargeAmount=$totalChargeAmount, totalRefundAmount=$totalRefundAmount, totalAdjustedChargeAmount=$totalAdjustedChargeAmount, list=$list, state=$state)"
    }
}
