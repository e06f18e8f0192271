/*
 * Turns a PaymentsPointDetail into a WalletBalance, pairing each of the three amounts with a
 * display string from formatLong and copying URLs and status fields unchanged. The plain map entry
 * point always marks the balance as displayable, while mapWithBalanceFlag lets callers choose.
 */
package app.wallet.mapper

import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import velsatro.WalletBalance

object PaymentInfoMapper : OneWayMapper<PaymentsPointDetail, WalletBalance> {
    override fun map(from: PaymentsPointDetail): WalletBalance {
        return mapWithBalanceFlag(from, isBalanceDisplayable = true)
    }

    /**
     * Shared by map and direct callers; isBalanceDisplayable is the only value not taken from the
     * source, so a caller passing false still gets every amount and display string filled in.
     */
    fun mapWithBalanceFlag(from: PaymentsPointDetail, isBalanceDisplayable: Boolean): WalletBalance {
        return WalletBalance(
            totalAmount = from.totalAmount,
            totalAmountDisplay = from.totalAmount.formatLong(),
            payPointAmount = from.payPointAmount,
            payPointAmountDisplay = from.payPointAmount.formatLong(),
            payMoneyAmount = from.payMoneyAmount,
            payMoneyAmountDisplay = from.payMoneyAmount.formatLong(),
            payPointHistoryUrl = from.payPointHistoryUrl,
            payMoneyHistoryUrl = from.payMoneyHistoryUrl,
            payMoneyAccountRegisterUrl = from.payMoneyAccountRegisterUrl,
            payRewardBackendStatus = from.payRewardBackendStatus,
            payMoneyBackendStatus = from.payMoneyBackendStatus,
            payMoneyMemberStatus = from.payMoneyMemberStatus,
            isAvailableAmountInconsistent = from.isAvailableAmountInconsistent,
            isBalanceDisplayable = isBalanceDisplayable,
        )
    }
}
