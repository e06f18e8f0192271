/*
 * Passes a failed API call's gateway and result fields unchanged to WelriTecPaymentsApiException,
 * and adds read-only flags that sort the inherited resultCode into charge-limit, low-balance,
 * payment-failure and UnionPay daily-limit cases. Each flag is an exact, case-sensitive string
 * match and is recomputed on every read.
 */
package com.pririnor.welritec.payments.mpm.data.exception

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import app.payment.error.ErrorDetail

class MpmPaymentStateException(
    apiName: String,
    gwCode: String,
    gwMessage: String,
    resultCode: String,
    resultMessage: String,
    failExtras: ErrorDetail? = null,
    exposureInfo: WelriTecCustomErrorExposureInfo? = null,
) : WelriTecPaymentsApiException(
    apiName,
    gwCode,
    gwMessage,
    resultCode,
    resultMessage,
    failExtras,
    exposureInfo
) {

    /**
     * The four code sets share no value, so at most one flag is true, and an unrecognised code
     * leaves every flag false; for example, "UnderAgeAmountLimitExtraInfo" counts here while
     * "UnderAgeAmountLimit" falls under isPaymentFailed.
     */
    val isChargeExceed: Boolean
        get() = (resultCode == "ChargeLimitExceed"
                || resultCode == "UnderAgeAmountLimitExtraInfo"
                || resultCode == "ChargeLimitExceedByNdi"
                || resultCode == "NaverPointLimit" || resultCode == "U5")

    val isNotEnoughAccountBalance: Boolean
        get() =
            (resultCode == "NotEnoughAccountBalance" || resultCode == "U6" || resultCode == "NotEnoughPayPoint")

    val isPaymentFailed: Boolean
        get() =
            when (resultCode) {
                "UnderAgeAmountLimit",
                "PartnerPayFail",
                "OnetimePaymentLimitExceed",
                "BankMaintenance",
                "U13",
                "Fail",
                "FailWithMessage",
                "Expired",
                "PartnerPayCancel",
                "UnderAgeChargeLimit",
                "UnderAgeMonthlyAmountLimit" -> true

                else -> false
            }

    val isUnionPayExceedDailyPaymentAmountLimit: Boolean
        get() = (resultCode == "U16")

    /**
     * Leaves out gwMessage, failExtras and exposureInfo, so logs of this string lack those
     * details.
     */
    override fun toString(): String {
        return "[MpmPaymentStateException] - apiName: $apiName, gwCode: $gwCode, resultCode: $resultCode, resultMessage: $resultMessage"
    }
}
