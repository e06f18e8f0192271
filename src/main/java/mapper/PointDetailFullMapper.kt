/*
 * Converts a point-detail response into a PaymentsPointDetail for domestic use. map first flattens
 * the reward balance infos through mapBalanceInfos and copies the voucher groups through
 * mapVoucherGroups. It then builds the entity from those lists and from the response's reward,
 * payMoney, linkResult and pointPriority parts. PayMoney member fields get fixed UNKNOWN or empty
 * values instead of response data, and both logo URLs are empty.
 */
package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsVoucherGroupModel
import com.pririnor.welritec.payments.core.data.model.PayPointBalanceInfo
import com.pririnor.welritec.payments.core.domain.entity.OverseasCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountVendor
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import welritec.payments.model.WelriTecPaymentsVoucher
import welritec.payments.model.WelriTecPaymentsVoucherGroup
import welritec.payments.model.WelriTecPaymentsVoucherPointInfo

/**
 * Same shape as PointDetailMapper but with domestic amounts and an empty overseas currency. It also
 * fills the balance detail list and the voucher groups.
 */
internal object PointDetailFullMapper : OneWayMapper<WelriTecPaymentsPointDetailResult, PaymentsPointDetail> {
    /**
     * Matched against the last entry of pointPriority only. An empty list sets neither
     * navigate flag.
     */
    const val POINT_TYPE = "POINT"
    /**
     * Example: pointPriority ["POINT", "PAYMONEY"] gives isPayMoneyPaymentFirst true and
     * isPointPaymentFirst false. Only the last entry counts, and it is compared for equality with
     * two different constants, so at most one flag can be true.
     */
    const val PAYMONEY_TYPE = "PAYMONEY"

    /**
     * An info with non-empty details gives one entry per detail, each carrying the parent's
     * logo. A null or empty details list gives one entry built from the info itself. Example:
     * info A with 2 details and info B with none give 3 entries, A's first.
     */
    private fun mapBalanceInfos(balanceInfoList: List<PayPointBalanceInfo>): List<WelriTecPaymentsVoucherPointInfo> {
        return arrayListOf<WelriTecPaymentsVoucherPointInfo>().apply {
            // Output order follows the input infos and then each info's details. An empty input
            // list gives an empty result.
            balanceInfoList.forEach { info ->
                addAll(
                    info.pointInfoDetails?.takeIf { it.isNotEmpty() }?.map { detail ->
                            WelriTecPaymentsVoucherPointInfo(detail.pointDetailText, info.pointInfoLogoImageUrl, detail.pointDetailBalance)
                        } ?: listOf(WelriTecPaymentsVoucherPointInfo(info.pointInfoText, info.pointInfoLogoImageUrl, info.pointInfoBalance))
                )
            }
        }
    }

    /**
     * Copies each group and its vouchers one to one, in order. Error code and message are carried
     * over as they are, so a group that reports an error is still kept. A group with no vouchers
     * keeps an empty voucher list.
     */
    private fun mapVoucherGroups(
        welriTecPaymentsVoucherGroups: List<WelriTecPaymentsVoucherGroupModel>,
    ): List<WelriTecPaymentsVoucherGroup> =
        arrayListOf<WelriTecPaymentsVoucherGroup>().apply {
            // Each input group adds exactly one output group, so the output has as many groups as
            // the input.
            welriTecPaymentsVoucherGroups.forEach { group ->
                val vouchers = arrayListOf<WelriTecPaymentsVoucher>().apply {
                    group.vouchers.forEach { voucher ->
                        add(
                            WelriTecPaymentsVoucher(
                                id = voucher.id,
                                issuedAmount = voucher.issuedAmount,
                                balance = voucher.balance,
                                label = voucher.label,
                                balanceText = voucher.balanceText,
                            )
                        )
                    }
                }
                add(
                    WelriTecPaymentsVoucherGroup(
                        errorCode = group.errorCode,
                        errorMessage = group.errorMessage,
                        label = group.label,
                        balanceText = group.balanceText,
                        guideText = group.guideText,
                        endUrl = group.endUrl,
                        vouchers = vouchers,
                    )
                )
            }
        }

    /**
     * Both helpers run before the entity is built. payPointAmount and payMoneyAmount use the
     * domestic balanceAmount fields, while totalAmount comes straight from
     * availableNaverPointAmount.
     */
    override fun map(from: WelriTecPaymentsPointDetailResult): PaymentsPointDetail =
        with(from) {
            // Balance infos come only from reward.pointInfoList. payMoney adds nothing to
            // voucherPointInfoList.
            val balanceInfoList = mapBalanceInfos(reward.pointInfoList)
            // this. names the response's own voucher list, not the local val being declared on
            // this line.
            val voucherGroups = mapVoucherGroups(this.voucherGroups)

            // receivedTimeMs is the clock at mapping time, not a value from the response.
            PaymentsPointDetail(
                payPointAmount = reward.balanceAmount,
                payMoneyAmount = payMoney.balanceAmount,
                payMoneyReceivedAmount = payMoney.receivedAmount,
                payPointOverseasUnavailableBalanceAmount = reward.overseasUnavailableBalanceAmount,
                payMoneyLogoLightUrl = "",
                payMoneyLogoDarkUrl = "",
                payPointHistoryUrl = linkResult.pointHistoryUrl,
                payPointPriorityUrl = linkResult.pointPriorityUrl,
                payMoneyHistoryUrl = linkResult.payMoneyHistoryUrl,
                payMoneyAccountRegisterUrl = linkResult.accountRegisterUrl,
                payRewardBackendStatus = PayPointsBackendStatus.getStatus(reward.resultCode),
                payMoneyBackendStatus = PayPointsBackendStatus.getStatus(payMoney.resultCode),
                payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN,
                payMoneyAccountNumber = "",
                payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN,
                payMoneyAccountVendorName = "",
                receivedTimeMs = System.currentTimeMillis(),
                isPointPaymentFirst = pointPriority.isNotEmpty() && pointPriority.last() == POINT_TYPE,
                isPayMoneyPaymentFirst = pointPriority.isNotEmpty() && pointPriority.last() == PAYMONEY_TYPE,
                isAvailableAmountInconsistent = availableAmountDiffer,
                totalAmount = availableNaverPointAmount,
                overseasCurrencyInfo = OverseasCurrencyInfo.EMPTY,
                voucherPointInfoList = balanceInfoList,
                voucherGroups = voucherGroups
            )
        }
}
