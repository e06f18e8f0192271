/*
 * Builds an unchecked exception that carries an API name, a gateway code and message, and an
 * optional result code and message. It classifies the failure through Boolean flags that match
 * these fields against fixed strings. Some flags need gwCode "10" and then test resultCode, while
 * others test only one field, so several flags can be true at once. Only isExpiredReservation is
 * open for subclasses to redefine.
 */
package com.pririnor.welritec.payments.core.exception

import app.payment.error.ErrorDetail
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo

/**
 * Payments Core module에서 발생하는 Exception 중 BFF 호출의 Gateway 응답 코드가 정의된 Exception
 */
open class WelriTecPaymentsApiException(
    val apiName: String,
    val gwCode: String,
    val gwMessage: String,
    val resultCode: String = "",
    val resultMessage: String = "",
    val failExtras: ErrorDetail? = null,
    val exposureInfo: WelriTecCustomErrorExposureInfo? = null
) : RuntimeException() {

    /**
     * True only for gwCode "00", whatever resultCode holds.
     */
    val isSuccess: Boolean
        get() = gwCode == "00"

    val isNotMemberError: Boolean
        get() = gwCode == "21"

    val isSuspendedMemberError: Boolean
        get() = gwCode == "22"

    /**
     * Both parts must hold: gwCode "10" with resultCode "MaintenanceOngoing" passes, but the same
     * resultCode with gwCode "32" does not.
     */
    val isMaintenance: Boolean
        get() = gwCode == "10"
            && (resultCode == "MaintenanceOngoing" || resultCode == "35")

    /**
     * Only resultCode is checked, whatever gwCode is. WelriTecPaymentsFdsChecker uses this flag to
     * decide on a single retry with a new public key.
     */
    val isPublicKeyExpired: Boolean
        get() = resultCode == "PublicKeyExpired"

    /**
     * The gateway code is ignored here, and subclasses may override which result codes count.
     */
    open val isExpiredReservation: Boolean
        get() = resultCode == "ExpiredReservation" || resultCode == "TimeExpired"
            || resultCode == "InvalidCode" || resultCode == "UA"

    val isNotSupportedQrCode: Boolean
        get() = resultCode == "U14"

    val isNoParentAgreement: Boolean
        get() = resultCode == "NoParentAgreement"

    val isFailedWithMessage: Boolean
        get() = resultCode == "FailWithMessage"

    val isAlreadyInPayment: Boolean
        get() = gwCode == "10"
            && (resultCode == "InvalidReserveAccessId" || resultCode == "U3" || resultCode == "AlreadyOnGoing")

    val isAlreadyCompleted: Boolean
        get() = gwCode == "10"
            && (resultCode == "AlreadyComplete" || resultCode == "ExpiredAuthKey")

    val isFdsError: Boolean
        get() = gwCode == "34"

    /**
     * Overlaps isFdsError: gwCode "34" sets both flags, "32" sets only this one, and a matching
     * resultCode alone is enough.
     */
    val isFdsBlocked: Boolean
        get() = gwCode == "32" || gwCode == "34"
            || resultCode == "FdsBlock" || resultCode == "BlockedByFDS" || resultCode == "42"

    /**
     * Written as a function rather than a property, but it follows the same gwCode "10" rule as
     * the flags.
     */
    fun needCdd(): Boolean = gwCode == "10"
        && (resultCode == "CustomerDueDiligenceNeeded" || resultCode == "U10")

    fun needKyc(): Boolean = gwCode == "10" && (resultCode == "KnowYourCustomerNeeded" || resultCode == "U15")

    val isNotRegisteredDevice: Boolean
        get() = gwCode == "37" || gwCode == "38"

    val isOverseasPaymentBlocked: Boolean
        get() = gwCode == "98" || resultCode == "overseasOnSitePayBlocked"

    /**
     * failExtras and exposureInfo are left out of this text.
     */
    override fun toString() = "[WelriTecPaymentsApiException] - apiName: $apiName, gwCode: $gwCode, gwMessage: $gwMessage, resultCode: $resultCode, resultMessage: $resultMessage"
}
