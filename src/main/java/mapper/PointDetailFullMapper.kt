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
 * Same shape as PointDetailMapper but with domestic amounts and a dummy overseas currency. It also
 * fills the balance detail list and the voucher groups.
 */
internal object PointDetailFullMapper : OneWayMapper<WelriTecPaymentsPointDetailResult, PaymentsPointDetail> {
    /**
     * Matched against the last entry of pointPriorityValue only. An empty list sets neither
     * navigate flag.
     */
    const val POINT_TYPE = "POINT"
    const val PAYMONEY_TYPE = "PAYMONEY"

    /**
     * An info with non-empty details gives one entry per detail, each carrying the parent's
     * pointType. A null or empty details list gives one entry built from the info itself. Example:
     * info A with 2 details and info B with none give 3 entries, A's first.
     */
    private fun mapBalanceInfos(balanceInfoList: List<PayPointBalanceInfo>): List<WelriTecPaymentsVoucherPointInfo> {
        return arrayListOf<WelriTecPaymentsVoucherPointInfo>().apply {
            balanceInfoList.forEach { info ->
                addAll(
                    info.details?.takeIf { it.isNotEmpty() }?.map { detail ->
                            WelriTecPaymentsVoucherPointInfo(detail.text, info.pointType, detail.balance)
                        } ?: listOf(WelriTecPaymentsVoucherPointInfo(info.text, info.pointType, info.balance))
                )
            }
        }
    }

    /**
     * Copies every group and its vouchers one to one, keeping their order. An empty input gives an
     * empty list, and a group with no vouchers keeps an empty vouchers list.
     */
    private fun mapVoucherGroups(
        welriTecPaymentsVoucherGroups: List<WelriTecPaymentsVoucherGroupModel>,
    ): List<WelriTecPaymentsVoucherGroup> =
        arrayListOf<WelriTecPaymentsVoucherGroup>().apply {
            welriTecPaymentsVoucherGroups.forEach { group ->
                val vouchers = arrayListOf<WelriTecPaymentsVoucher>().apply {
                    group.vouchers.forEach { voucher ->
                        add(
                            WelriTecPaymentsVoucher(
                                voucherAmount = voucher.voucherAmount,
                                productName = voucher.productName,
                                merchantName = voucher.merchantName,
                                expiredDate = voucher.expiredDate,
                                voucherLongId = voucher.voucherLongId,
                            )
                        )
                    }
                }
                add(
                    WelriTecPaymentsVoucherGroup(
                        voucherCount = group.voucherCount,
                        productName = group.productName,
                        productImageUrl = group.productImageUrl,
                        ruleUrl = group.ruleUrl,
                        fixedDateType = group.fixedDateType,
                        shopName = group.shopName,
                        vouchers = vouchers,
                    )
                )
            }
        }

    override fun map(from: WelriTecPaymentsPointDetailResult): PaymentsPointDetail =
        with(from) {
            // Both lists are built before the entity so they can be passed as the final two
            // arguments.
            val balanceInfoList = mapBalanceInfos(rewardResult.balanceInfoList)
            val voucherGroups = mapVoucherGroups(voucherGroupsValue)

            // refreshTimestamp is the clock at mapping time, not a value from the response.
            PaymentsPointDetail(
                payPointAmount = rewardResult.pointAmount,
                payMoneyAmount = payMoneyValue.payMoneyAmount,
                payMoneyReceivedAmount = payMoneyValue.receivedAmount,
                payPointOverseasUnavailableBalanceAmount = rewardResult.overseasUnavailableBalanceAmount,
                payMoneyBalanceDetail = "",
                payPointBalanceDetail = "",
                payPointPriorityUrl = link.payPointPriorityUrl,
                payMoneyHistoryUrl = link.payMoneyHistoryUrl,
                payMoneyLogoDarkUrl = link.payMoneyLogoDarkUrl,
                payMoneyAccountRegisterUrl = link.payMoneyAccountRegisterUrl,
                payPointStatus = PayPointsBackendStatus.getStatus(rewardResult.statusCode),
                payMoneyStatus = PayPointsBackendStatus.getStatus(payMoneyValue.statusCode),
                payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN,
                payMoneyAccount = "",
                bank = PayMoneyAccountVendor.UNKNOWN,
                nickname = "",
                refreshTimestamp = System.currentTimeMillis(),
                navigateFlagForPoint = pointPriorityValue.isNotEmpty() && pointPriorityValue.last() == POINT_TYPE,
                navigateFlagForPayMoney = pointPriorityValue.isNotEmpty() && pointPriorityValue.last() == PAYMONEY_TYPE,
                isAvailableAmountDiffer = isAvailableAmountDiffer,
                totalAmount = availableNaverPointAmountValue,
                overseasCurrencyInfo = OverseasCurrencyInfo.dummy(),
                voucherPointInfoList = balanceInfoList,
                voucherGroups = voucherGroups
            )
        }
}
