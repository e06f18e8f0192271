package mapper

import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.domain.entity.OverseasCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountVendor
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

/**
 * Holds only constants, so the one instance can map any number of responses, and each call builds
 * a new entity.
 */
internal object PointDetailMapper : OneWayMapper<WelriTecPaymentsPointDetailResult, PaymentsPointDetail> {
    /**
     * Only the last entry of pointPriority is compared. An empty list leaves both navigate
     * flags false, and the two flags are never true together.
     */
    const val POINT_TYPE = "POINT"
    /**
     * Example: pointPriority ["PAYMONEY", "POINT"] sets isPointPaymentFirst true and
     * isPayMoneyPaymentFirst false, because only the trailing "POINT" is read.
     */
    const val PAYMONEY_TYPE = "PAYMONEY"

    /**
     * Compared with PointDetailFullMapper, only three sources differ: payPointAmount and
     * payMoneyAmount read overseasBalanceAmount here, and overseasCurrencyInfo is filled.
     * voucherPointInfoList and voucherGroups are not passed, so the entity's defaults for them
     * apply.
     */
    override fun map(from: WelriTecPaymentsPointDetailResult): PaymentsPointDetail {

        // receivedTimeMs is read at mapping time, so mapping the same input twice gives
        // different timestamps.
        return PaymentsPointDetail(
            payPointAmount = from.reward.overseasBalanceAmount,
            payMoneyAmount = from.payMoney.overseasBalanceAmount,
            payMoneyReceivedAmount = from.payMoney.receivedAmount,
            payPointOverseasUnavailableBalanceAmount = from.reward.overseasUnavailableBalanceAmount,
            payMoneyLogoLightUrl = "",
            payMoneyLogoDarkUrl = "",
            payPointHistoryUrl = from.linkResult.pointHistoryUrl,
            payPointPriorityUrl = from.linkResult.pointPriorityUrl,
            payMoneyHistoryUrl = from.linkResult.payMoneyHistoryUrl,
            payMoneyAccountRegisterUrl = from.linkResult.accountRegisterUrl,
            payRewardBackendStatus = PayPointsBackendStatus.getStatus(from.reward.resultCode),
            payMoneyBackendStatus = PayPointsBackendStatus.getStatus(from.payMoney.resultCode),
            payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN,
            payMoneyAccountNumber = "",
            payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN,
            payMoneyAccountVendorName = "",
            receivedTimeMs = System.currentTimeMillis(),
            isPointPaymentFirst = from.pointPriority.isNotEmpty() && from.pointPriority.last() == POINT_TYPE,
            isPayMoneyPaymentFirst = from.pointPriority.isNotEmpty() && from.pointPriority.last() == PAYMONEY_TYPE,
            isAvailableAmountInconsistent = from.availableAmountDiffer,
            totalAmount = from.availableNaverPointAmount,
            overseasCurrencyInfo = OverseasCurrencyInfo(
                availableBalanceAmount = from.overseasCurrency.availableBalanceAmount,
                balanceAmount = from.overseasCurrency.balanceAmount,
                currencySymbol = from.overseasCurrency.currencySymbol,
                currencyCode = from.overseasCurrency.currencyCode,
                currencyName = from.overseasCurrency.currencyName,
                formattedAvailableBalanceInfo = from.overseasCurrency.availableBalanceAmountDisplayInfo.toDomainEntity(),
                formattedBalanceInfo = from.overseasCurrency.balanceAmountDisplayInfo.toDomainEntity(),
            ),
        )
    }
}
