/*
 * Holds one snapshot of pay-point and pay-money balances, link URLs, account data and the two
 * backend statuses, plus derived checks over those statuses. Callers build an instance from
 * fetched data or use one of the two companion placeholders when none is available. Every check
 * reads only the immutable properties, so the results never change for a given instance. Changing
 * a field means making a new copy.
 */
package com.pririnor.welritec.payments.core.domain.entity

import welritec.payments.model.WelriTecPaymentsVoucherGroup
import welritec.payments.model.WelriTecPaymentsVoucherPointInfo

/**
 * All amounts are Long and are stored exactly as passed in, with no clamping or cross-checks
 * between the total and its parts. The voucher lists default to empty lists, so callers that have
 * no voucher data can leave them out.
 */
data class PaymentsPointDetail(
    val totalAmount: Long,
    val payPointAmount: Long,
    val payMoneyAmount: Long,
    val payMoneyReceivedAmount: Long,
    val payPointOverseasUnavailableBalanceAmount: Long,
    val payMoneyLogoLightUrl: String,
    val payMoneyLogoDarkUrl: String,
    val payPointHistoryUrl: String,
    val payMoneyHistoryUrl: String,
    val payMoneyAccountRegisterUrl: String,
    val payPointPriorityUrl: String,
    val payRewardBackendStatus: PayPointsBackendStatus,
    val payMoneyBackendStatus: PayPointsBackendStatus,
    val payMoneyMemberStatus: PayMoneyMemberStatus,
    val payMoneyAccountNumber: String,
    val payMoneyAccountVendor: PayMoneyAccountVendor,
    val payMoneyAccountVendorName: String,
    val receivedTimeMs: Long,
    val isPointPaymentFirst: Boolean,
    val isPayMoneyPaymentFirst: Boolean,
    val isAvailableAmountInconsistent: Boolean,
    val shouldShowToast: Boolean = true,
    val isPointCardPointDisplayable: Boolean = true,
    val overseasCurrencyInfo: OverseasCurrencyInfo,
    val voucherPointInfoList: List<WelriTecPaymentsVoucherPointInfo> = emptyList(),
    val voucherGroups: List<WelriTecPaymentsVoucherGroup> = emptyList(),
) {

    /**
     * Recomputed from the member status on every read instead of being stored, so a copy with a
     * new member status always reports a matching register status.
     */
    val payMoneyAccountRegisterStatus: PayMoneyAccountRegisterStatus
        get() = PayMoneyMemberStatus.toAccountRegisterStatus(payMoneyMemberStatus)

    /**
     * Bank maintenance on the pay-money backend decides the result before the member status is
     * checked. For example, BANK_MAINTENANCE gives false even when the member status would allow
     * charging. Any other backend status leaves the answer to the member status.
     */
    fun isChargeable(): Boolean {
        return if (payMoneyBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE) {
            false
        } else {
            !payMoneyMemberStatus.isChargeablePaymentUnavailable()
        }
    }

    /**
     * True when either backend succeeds, so one failing backend alone does not make this false.
     */
    fun hasSuccessfulBackendStatus(): Boolean {
        return payMoneyBackendStatus.isSuccess() || payRewardBackendStatus.isSuccess()
    }

    /**
     * 페이 포인트 API에서 모두 에러 응답인 경우
     */
    fun isTemporarilyPointApiFailAll(): Boolean {
        return payRewardBackendStatus.isTemporarilyPointApiFail()
                && payMoneyBackendStatus.isTemporarilyPointApiFail()
    }

    /**
     * Looser form of the all-fail check: one failing backend is enough, so whenever the all-fail
     * check is true, this is also true.
     */
    fun isTemporarilyPointApiFailAny(): Boolean {
        return payMoneyBackendStatus.isTemporarilyPointApiFail()
                || payRewardBackendStatus.isTemporarilyPointApiFail()
    }

    companion object {
        /**
         * Placeholder with zero amounts, empty strings, receivedTimeMs of -1 and toasts turned
         * off. Because this is a data class, equality with this value is structural.
         */
        val EMPTY = PaymentsPointDetail(
            totalAmount = 0,
            payPointAmount = 0,
            payMoneyAmount = 0,
            payMoneyReceivedAmount = 0,
            payPointOverseasUnavailableBalanceAmount = 0,
            payMoneyLogoLightUrl = "",
            payMoneyLogoDarkUrl = "",
            payPointHistoryUrl = "",
            payMoneyHistoryUrl = "",
            payMoneyAccountRegisterUrl = "",
            payPointPriorityUrl = "",
            payRewardBackendStatus = PayPointsBackendStatus.EMPTY,
            payMoneyBackendStatus = PayPointsBackendStatus.EMPTY,
            payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN,
            payMoneyAccountNumber = "",
            payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN,
            payMoneyAccountVendorName = "",
            receivedTimeMs = -1,
            isPointPaymentFirst = false,
            isPayMoneyPaymentFirst = false,
            isAvailableAmountInconsistent = false,
            shouldShowToast = false,
            isPointCardPointDisplayable = false,
            overseasCurrencyInfo = OverseasCurrencyInfo.EMPTY
        )

        /**
         * Differs from EMPTY only in its UNKNOWN backend statuses and in shouldShowToast being
         * true, so the two placeholders compare as unequal.
         */
        val UNKNOWN = PaymentsPointDetail(
            totalAmount = 0,
            payPointAmount = 0,
            payMoneyAmount = 0,
            payMoneyReceivedAmount = 0,
            payPointOverseasUnavailableBalanceAmount = 0,
            payMoneyLogoLightUrl = "",
            payMoneyLogoDarkUrl = "",
            payPointHistoryUrl = "",
            payMoneyHistoryUrl = "",
            payMoneyAccountRegisterUrl = "",
            payPointPriorityUrl = "",
            payRewardBackendStatus = PayPointsBackendStatus.UNKNOWN,
            payMoneyBackendStatus = PayPointsBackendStatus.UNKNOWN,
            payMoneyMemberStatus = PayMoneyMemberStatus.UNKNOWN,
            payMoneyAccountNumber = "",
            payMoneyAccountVendor = PayMoneyAccountVendor.UNKNOWN,
            payMoneyAccountVendorName = "",
            receivedTimeMs = -1,
            isPointPaymentFirst = false,
            isPayMoneyPaymentFirst = false,
            isAvailableAmountInconsistent = false,
            shouldShowToast = true,
            isPointCardPointDisplayable = false,
            overseasCurrencyInfo = OverseasCurrencyInfo.EMPTY
        )
    }
}
