/*
 * Builds the PaymentsPointDetail entity from a point-detail result along two paths. map hands the
 * whole conversion to PointDetailFullMapper. mapPointDetail builds the entity here: it picks
 * domestic or overseas balances by a flag, turns each result code into a backend status, reads
 * payment priority from the first entry of pointPriority, and stamps the receive time. Member
 * status, account vendor, account number, vendor name and logo URLs are fixed values in that path
 * rather than read from the result.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsOverseasCurrency
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResult
import com.pririnor.welritec.payments.core.domain.entity.OverseasCurrencyInfo
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountVendor
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import mapper.PointDetailFullMapper

object PayPointDetailMapper : OneWayMapper<WelriTecPaymentsPointDetailResult, PaymentsPointDetail> {
    /**
     * Compared with the first entry of pointPriority to decide whether points or pay money are
     * used first.
     */
    const val pointType = "POINT"
    const val payMoneyType = "PAYMONEY"

    /**
     * Passes the result unchanged to PointDetailFullMapper.map; the mapping written out in this
     * object is mapPointDetail.
     */
    override fun map(from: WelriTecPaymentsPointDetailResult): PaymentsPointDetail {
        return PointDetailFullMapper.map(from)
    }

    /**
     * isOverseasPoint switches only payMoneyAmount and payPointAmount between overseas and
     * domestic balances. totalAmount always takes availableNaverPointAmount, and the reward's
     * overseas unavailable amount is always copied, whatever the flag.
     */
    fun mapPointDetail(
        isOverseasPoint: Boolean,
        from: WelriTecPaymentsPointDetailResult
    ): PaymentsPointDetail {
        val availableNaverPointAmount = from.availableNaverPointAmount
        val payMoneyAmount = when (isOverseasPoint) {
            true ->
                from.payMoney.overseasBalanceAmount
            false ->
                from.payMoney.balanceAmount
        }
        // The else branch here is the false case, matching the pay money choice above.
        val payPointAmount = when (isOverseasPoint) {
            true ->
                from.reward.overseasBalanceAmount
            else ->
                from.reward.balanceAmount
        }
        // Reward and pay money each get a status from their own resultCode, so the two statuses
        // can differ.
        val payPointBackendStatus = PayPointsBackendStatus.getStatus(from.reward.resultCode)
        val payMoneyBackendStatus = PayPointsBackendStatus.getStatus(from.payMoney.resultCode)
        val pointHistoryUrl = from.linkResult.pointHistoryUrl
        val payMoneyHistoryUrl = from.linkResult.payMoneyHistoryUrl
        val payMoneyAccountRegisterUrl = from.linkResult.accountRegisterUrl
        // These three values are constants, not read from from, so this path never reports a real
        // member status, vendor or account number.
        val payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN
        val payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN
        val payMoneyAccountNo = ""
        // Stamped when mapping runs, not taken from the response, so mapping the same result twice
        // gives different receivedTimeMs values.
        val lastUpdateTimeMillis = System.currentTimeMillis()
        val isAvailableAmountInconsistent = from.availableAmountDiffer
        val pointUrl = from.linkResult.pointPriorityUrl
        // An empty pointPriority makes both flags false, and entries after the first are ignored.
        // For example, [PAYMONEY, POINT] sets isPayMoneyPaymentFirst true and isPointPaymentFirst
        // false, and at most one flag can be true.
        val isPointPaymentFirst =
            from.pointPriority.isNotEmpty() && from.pointPriority.first() == pointType
        val isPayMoneyPaymentFirst =
            from.pointPriority.isNotEmpty() && from.pointPriority.first() == payMoneyType
        val payMoneyReceivedAmount = from.payMoney.receivedAmount
        // A value equal to a default-constructed WelriTecPaymentsOverseasCurrency counts as no
        // overseas currency and maps to EMPTY.
        val overseasCurrencyInfo = if (from.overseasCurrency == WelriTecPaymentsOverseasCurrency()) {
            OverseasCurrencyInfo.EMPTY
        } else {
            // Each currency field is copied across. Both display infos are rebuilt as
            // WelriTecPaymentsFormattedCurrency from formatted amount, symbol position, fraction
            // digits and symbol, in that argument order.
            OverseasCurrencyInfo(
                availableBalanceAmount = from.overseasCurrency.availableBalanceAmount,
                balanceAmount = from.overseasCurrency.balanceAmount,
                currencySymbol = from.overseasCurrency.currencySymbol,
                currencyCode = from.overseasCurrency.currencyCode,
                currencyName = from.overseasCurrency.currencyName,
                formattedBalanceInfo = from.overseasCurrency.balanceAmountDisplayInfo.let {
                    WelriTecPaymentsFormattedCurrency(it.formattedAmount, it.isSymbolLocatedOnLeft, it.fractionDigit, it.currencySymbol)
                },
                formattedAvailableBalanceInfo = from.overseasCurrency.availableBalanceAmountDisplayInfo.let {
                    WelriTecPaymentsFormattedCurrency(it.formattedAmount, it.isSymbolLocatedOnLeft, it.fractionDigit, it.currencySymbol)
                }
            )
        }
        val pointPaid = ""
        val pendingPoint = ""
        // The logo URLs and vendor name are literal values here, not taken from the result.
        return PaymentsPointDetail(
            totalAmount = availableNaverPointAmount,
            payMoneyAmount = payMoneyAmount,
            payPointAmount = payPointAmount,
            payMoneyReceivedAmount = payMoneyReceivedAmount,
            payPointOverseasUnavailableBalanceAmount = from.reward.overseasUnavailableBalanceAmount,
            payMoneyLogoLightUrl = "",
            payMoneyLogoDarkUrl = "",
            payPointHistoryUrl = pointHistoryUrl,
            payMoneyHistoryUrl = payMoneyHistoryUrl,
            payMoneyAccountRegisterUrl = payMoneyAccountRegisterUrl,
            payPointPriorityUrl = pointUrl,
            payRewardBackendStatus = payPointBackendStatus,
            payMoneyBackendStatus = payMoneyBackendStatus,
            payMoneyMemberStatus = payMoneyMemberStatus,
            payMoneyAccountNumber = payMoneyAccountNo,
            payMoneyAccountVendor = payMoneyAccountVendor,
            payMoneyAccountVendorName = "",
            receivedTimeMs = lastUpdateTimeMillis,
            isPointPaymentFirst = isPointPaymentFirst,
            isPayMoneyPaymentFirst = isPayMoneyPaymentFirst,
            isAvailableAmountInconsistent = isAvailableAmountInconsistent,
            overseasCurrencyInfo = overseasCurrencyInfo
        )
    }
}
