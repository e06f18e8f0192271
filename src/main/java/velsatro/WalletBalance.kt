/*
 * Describes a wallet balance: point and money amounts with preformatted display strings, history
 * and registration links, and the backend and membership statuses behind them. The two computed
 * flags read only the statuses and isAvailableAmountInconsistent, never the amounts. The companion
 * offers an all-zero Empty value with UNKNOWN statuses and a filled Sample.
 */
package velsatro

import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus

data class WalletBalance(
    val totalAmount: Long,
    val totalAmountDisplay: String,
    val payPointAmount: Long,
    val payPointAmountDisplay: String,
    val payMoneyAmount: Long,
    val payMoneyAmountDisplay: String,
    val payPointHistoryUrl: String,
    val payMoneyHistoryUrl: String,
    val payMoneyAccountRegisterUrl: String,
    val payRewardBackendStatus: PayPointsBackendStatus,
    val payMoneyBackendStatus: PayPointsBackendStatus,
    val payMoneyMemberStatus: PayMoneyMemberStatus,
    val isAvailableAmountInconsistent: Boolean,
    val isBalanceDisplayable: Boolean,
) {

    val isWalletUnavailable: Boolean
        get() {
            // Both backends must report a temporary failure; one backend failing alone does not
            // make the wallet unavailable.
            val pointApiFailed = payRewardBackendStatus.isTemporarilyPointApiFail() &&
                payMoneyBackendStatus.isTemporarilyPointApiFail()
            return pointApiFailed || !PayMoneyMemberStatus.isAvailable(payMoneyMemberStatus)
        }

    /**
     * Checks run in order and stop at the first that holds; the result is false only when
     * membership allows chargeable payment, both backends succeeded and the amounts are not
     * flagged inconsistent.
     */
    val isAttentionRequired: Boolean
        get() {
            if (!payMoneyMemberStatus.isChargeablePaymentAvailable()) return true
            if (!payRewardBackendStatus.isSuccess()) return true
            if (!payMoneyBackendStatus.isSuccess()) return true
            if (isAvailableAmountInconsistent) return true
            return false
        }

    companion object {
        /**
         * Amounts are zero and display strings "0", while isBalanceDisplayable stays true.
         */
        val Empty = WalletBalance(
            totalAmount = 0,
            totalAmountDisplay = "0",
            payPointAmount = 0,
            payPointAmountDisplay = "0",
            payMoneyAmount = 0,
            payMoneyAmountDisplay = "0",
            payPointHistoryUrl = "",
            payMoneyHistoryUrl = "",
            payMoneyAccountRegisterUrl = "",
            payRewardBackendStatus = PayPointsBackendStatus.UNKNOWN,
            payMoneyBackendStatus = PayPointsBackendStatus.UNKNOWN,
            payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN,
            isAvailableAmountInconsistent = false,
            isBalanceDisplayable = true,
        )

        /**
         * Here totalAmount 123456789 equals payPointAmount 12345678 plus payMoneyAmount 111111111,
         * though nothing in the class enforces that sum.
         */
        val Sample = WalletBalance(
            totalAmount = 123456789,
            totalAmountDisplay = "123,456,789",
            payPointAmount = 12345678,
            payPointAmountDisplay = "999,999,999,999,999,999",
            payMoneyAmount = 111111111,
            payMoneyAmountDisplay = "111,111,111",
            payPointHistoryUrl = "",
            payMoneyHistoryUrl = "",
            payMoneyAccountRegisterUrl = "",
            payRewardBackendStatus = PayPointsBackendStatus.SUCCESS,
            payMoneyBackendStatus = PayPointsBackendStatus.SUCCESS,
            payMoneyMemberStatus = PayMoneyMemberStatus.ACCOUNT_IS_AVAILABLE,
            isAvailableAmountInconsistent = false,
            isBalanceDisplayable = true,
        )

        /**
         * Returns the same shared Sample instance on each call, not a new copy.
         */
        fun sample(): WalletBalance = Sample
    }

}
