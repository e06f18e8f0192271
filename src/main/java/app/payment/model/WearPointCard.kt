/*
 * Turns a PaymentsPointDetail into an immutable point-card snapshot holding the point total,
 * account vendor, member status, two backend statuses, a bank logo URL and three display flags.
 * fromPointDetail is the way from the detail entity to this card. isRefreshing is the only field
 * not read from the detail, and it defaults to false. toString prints every field under the label
 * WearNPayPointCard.
 */
package app.payment.model

import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountVendor
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

/**
 * fromPointDetail passes every field except isRefreshing by position, so reordering these
 * parameters changes which detail value lands in which field.
 */
data class WearPointCard(
    val point: Long,
    val payMoneyAccountVendor: PayMoneyAccountVendor,
    val payMoneyMemberStatus: PayMoneyMemberStatus,
    val payRewardBackendStatus: PayPointsBackendStatus,
    val payMoneyBackendStatus: PayPointsBackendStatus,
    val payMoneyBankLogoUrl: String,
    val canChangeChargeableAccount: Boolean,
    val isAvailableAmountInconsistent: Boolean,
    val isPointDisplayable: Boolean,
    val isRefreshing: Boolean = false
) {
    override fun toString(): String =
        "WearNPayPointCard(point=$point, payMoneyAccountVendor=$payMoneyAccountVendor, " +
            "payMoneyMemberStatus=$payMoneyMemberStatus, payRewardBackendStatus=$payRewardBackendStatus, " +
            "payMoneyBackendStatus=$payMoneyBackendStatus, payMoneyBankLogoUrl=$payMoneyBankLogoUrl, " +
            "canChangeChargeableAccount=$canChangeChargeableAccount, isAvailableAmountInconsistent=$isAvailableAmountInconsistent, " +
            "isPointDisplayable=$isPointDisplayable, isRefreshing=$isRefreshing)"

    companion object {
        /**
         * Example of the mapping: point takes totalAmount, payMoneyBankLogoUrl takes the light
         * logo URL, and canChangeChargeableAccount stores the result of isChargeable() when the
         * card is built. Later changes to the detail therefore do not reach an existing card;
         * build a new one instead.
         */
        fun fromPointDetail(
            pointDetail: PaymentsPointDetail,
            isRefreshing: Boolean = false
        ): WearPointCard = WearPointCard(pointDetail.totalAmount,
            pointDetail.payMoneyAccountVendor,
            pointDetail.payMoneyMemberStatus,
            pointDetail.payRewardBackendStatus,
            pointDetail.payMoneyBackendStatus,
            pointDetail.payMoneyLogoLightUrl,
            pointDetail.isChargeable(),
            pointDetail.isAvailableAmountInconsistent,
            pointDetail.isPointCardPointDisplayable,
            isRefreshing = isRefreshing)
    }
}
