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
 * Maps a point detail result using the overseas amounts. Fields this response does not carry get
 * fixed values: empty strings, UNKNOWN member status and bank.
 */
internal object PointDetailMapper : OneWayMapper<WelriTecPaymentsPointDetailResult, PaymentsPointDetail> {
    /**
     * Only the last entry of pointPriorityValue is compared. An empty list leaves both navigate
     * flags false, and the two flags are never true together.
     */
    const val POINT_TYPE = "POINT"
    const val PAYMONEY_TYPE = "PAYMONEY"

    override fun map(from: WelriTecPaymentsPointDetailResult): PaymentsPointDetail {

        // refreshTimestamp is read at mapping time, so mapping the same input twice gives
        // different timestamps.
        return PaymentsPointDetail(
            payPointAmount = from.rewardResult.overseasPointAmount,
            payMoneyAmount = from.payMoneyValue.selbeLorMoneyAmount,
            payMoneyReceivedAmount = from.payMoneyValue.receivedAmount,
            payPointOverseasUnavailableBalanceAmount = from.rewardResult.overseasUnavailableBalanceAmount,
            payMoneyBalanceDetail = "",
            payPointBalanceDetail = "",
            payPointPriorityUrl = from.link.payPointPriorityUrl,
            payMoneyHistoryUrl = from.link.payMoneyHistoryUrl,
            payMoneyLogoDarkUrl = from.link.payMoneyLogoDarkUrl,
            payMoneyAccountRegisterUrl = from.link.payMoneyAccountRegisterUrl,
            payPointStatus = PayPointsBackendStatus.getStatus(from.rewardResult.statusCode),
            payMoneyStatus = PayPointsBackendStatus.getStatus(from.payMoneyValue.statusCode),
            payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN,
            payMoneyAccount = "",
            bank = PayMoneyAccountVendor.UNKNOWN,
            nickname = "",
            refreshTimestamp = System.currentTimeMillis(),
            navigateFlagForPoint = from.pointPriorityValue.isNotEmpty() && from.pointPriorityValue.last() == POINT_TYPE,
            navigateFlagForPayMoney = from.pointPriorityValue.isNotEmpty() && from.pointPriorityValue.last() == PAYMONEY_TYPE,
            isAvailableAmountDiffer = from.isAvailableAmountDiffer,
            totalAmount = from.availableNaverPointAmountValue,
            overseasCurrencyInfo = OverseasCurrencyInfo(
                from.overseasCurrencyValue.exchangeRate,
                from.overseasCurrencyValue.convertedAmount,
                from.overseasCurrencyValue.currencyCode,
                from.overseasCurrencyValue.currencySymbol,
                from.overseasCurrencyValue.currencyName,
                from.overseasCurrencyValue.formattedCurrency.let {
                    WelriTecPaymentsFormattedCurrency(it.amount, it.unit, it.prefix, it.suffix)
                },
                from.overseasCurrencyValue.formattedCurrency.let {
                    WelriTecPaymentsFormattedCurrency(it.amount, it.unit, it.prefix, it.suffix)
                },
            ),
        )
    }
}
