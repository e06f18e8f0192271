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

/**
 * map delegates to PointDetailFullMapper; mapPointDetail builds the same entity but lets the
 * caller pick overseas or domestic amounts.
 */
object PayPointDetailMapper : OneWayMapper<WelriTecPaymentsPointDetailResult, PaymentsPointDetail> {
    const val pointType = "POINT"
    const val payMoneyType = "PAYMONEY"

    override fun map(from: WelriTecPaymentsPointDetailResult): PaymentsPointDetail {
        return PointDetailFullMapper.map(from)
    }

    fun mapPointDetail(
        isOverseasPoint: Boolean,
        from: WelriTecPaymentsPointDetailResult
    ): PaymentsPointDetail {
        val availableNaverPointAmount = from.availableNaverPointAmount
        // isOverseasPoint switches the pay money and point amounts together, never one without the
        // other.
        val payMoneyAmount = when (isOverseasPoint) {
            true ->
                from.payMoney.overseasAmount
            false ->
                from.payMoney.amount
        }
        val payPointAmount = when (isOverseasPoint) {
            true ->
                from.reward.overseasPointAmount
            else ->
                from.reward.pointAmount
        }
        // Point and pay money statuses are decoded separately, each from its own backend code.
        val payPointBackendStatus = PayPointsBackendStatus.fromCode(from.reward.backendStatus)
        val payMoneyBackendStatus = PayPointsBackendStatus.fromCode(from.payMoney.backendStatus)
        val pointHistoryUrl = from.linkResult.pointHistoryUrl
        val payMoneyHistoryUrl = from.linkResult.payMoneyHistoryUrl
        val payMoneyAccountRegisterUrl = from.linkResult.payMoneyAccountRegisterUrl
        // This mapper never fills member status, account vendor or account numbers; they always
        // come out UNKNOWN or empty.
        val payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN
        val payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN
        val payMoneyAccountNo = ""
        // Taken from the device clock at mapping time, not from any time in the response.
        val lastUpdateTimeMillis = System.currentTimeMillis()
        val isAvailableAmountInconsistent = from.availableAmountDiffer
        val pointUrl = from.linkResult.pointPriorityUrl
        // Only the first entry of pointPriority decides; an empty list leaves both flags false,
        // and at most one can be true.
        val isPointPaymentFirst =
            from.pointPriority.isNotEmpty() && from.pointPriority.first() == pointType
        val isPayMoneyPaymentFirst =
            from.pointPriority.isNotEmpty() && from.pointPriority.first() == payMoneyType
        val payMoneyReceivedAmount = from.payMoney.receivedAmount
        val payPointReceiveTimeMillis = from.reward.receivedTimeMs
        // A value equal to a default-constructed WelriTecPaymentsOverseasCurrency counts as no
        // overseas currency and maps to EMPTY.
        val overseasCurrencyInfo = if (from.overseasCurrency == WelriTecPaymentsOverseasCurrency()) {
            OverseasCurrencyInfo.EMPTY
        } else {
            OverseasCurrencyInfo(
                availableBalanceAmount = from.overseasCurrency.availableBalanceAmount,
                balanceAmount = from.overseasCurrency.balanceAmount,
                currencySymbol = from.overseasCurrency.currencySymbol,
                currencyCode = from.overseasCurrency.currencyCode,
                currencyName = from.overseasCurrency.currencyName,
                formattedBalance = from.overseasCurrency.formattedCurrencyInfo.let {
                    WelriTecPaymentsFormattedCurrency(it.prefix, it.amount, it.suffix, it.text)
                },
                formattedAvailableBalance = from.overseasCurrency.formattedCurrencyInfo.let {
                    WelriTecPaymentsFormattedCurrency(it.prefix, it.amount, it.suffix, it.text)
                }
            )
        }
        // pointPaid and pendingPoint are always empty strings from this mapper.
        val pointPaid = ""
        val pendingPoint = ""
        return PaymentsPointDetail(
            availableNaverPointAmount = availableNaverPointAmount,
            payMoneyAmount = payMoneyAmount,
            pointAmount = payPointAmount,
            payMoneyReceivedAmount = payMoneyReceivedAmount,
            pointReceivedTimeMillis = payPointReceiveTimeMillis,
            pendingPoint = pendingPoint,
            pointPaid = pointPaid,
            pointHistoryUrl = pointHistoryUrl,
            payMoneyHistoryUrl = payMoneyHistoryUrl,
            payMoneyAccountRegisterUrl = payMoneyAccountRegisterUrl,
            pointPriorityUrl = pointUrl,
            pointBackendStatus = payPointBackendStatus,
            payMoneyBackendStatus = payMoneyBackendStatus,
            payMoneyMemberStatus = payMoneyMemberStatus,
            payMoneyAccountNo = payMoneyAccountNo,
            payMoneyAccountVendor = payMoneyAccountVendor,
            encryptedPayMoneyAccountNo = "",
            lastUpdateTimeMillis = lastUpdateTimeMillis,
            isPointPaymentFirst = isPointPaymentFirst,
            isPayMoneyPaymentFirst = isPayMoneyPaymentFirst,
            isAvailableAmountInconsistent = isAvailableAmountInconsistent,
            overseasCurrencyInfo = overseasCurrencyInfo
        )
    }
}
