/*
 * Describes a pay API failure with an API name, gateway code and message, a result code and
 * message, and optional extras such as URLs and a session key. Each flag is recomputed on every
 * read by exact string comparison, so callers test flags instead of comparing codes themselves.
 */
package com.pririnor.payapp.feature.pay.core.domain.exception

open class PayApiException(
    val apiName: String,
    val gwCode: String,
    val gwMessage: String,
    resultCode: String,
    resultMessage: String,
    val gwFailCode: String = "",
    val accountRegisterUrl: String = "",
    val parentAgreementUrl: String = "",
    isRightAwayPay: Boolean? = null,
    val sessionKey: String = "",
    val failExtra: String = "",
) : PaymentStateException(resultCode, resultMessage, isRightAwayPay) {
    /**
     * True only when all four code and message strings are empty; apiName, gwFailCode and the
     * extras are ignored.
     */
    val isUnknownException: Boolean get() = (gwCode.isEmpty() && gwMessage.isEmpty() && resultCode.isEmpty() && resultMessage.isEmpty())

    val isKycNeeded: Boolean get() = resultCode == "KnowYourCustomerNeeded"

    /**
     * Two different result codes both make isCddNeeded true.
     */
    val isCddNeeded: Boolean get() = resultCode == "CustomerDueDiligenceNeeded" || resultCode == "U10"

    val isCreditCardPaymentDisabled: Boolean get() = resultCode == "NotSupportedPartnerType"

    val isMaintenance: Boolean get() = resultCode == "MaintenanceOngoing"

    val isUnauthorizedDevice: Boolean get() = gwCode == "29"

    val isNPayNotAMember: Boolean get() = gwCode == "21"

    val isNPaySuspendedMember: Boolean get() = gwCode == "22"

    val isNPayPointDrawFailed: Boolean get() = (apiName == "postNPayPointDraw" || apiName == "postNPayPointDrawOneMore")

    fun needsFdsPwAuth(): Boolean = (gwCode == "36")

    fun hasAlreadySignatureRegistered(): Boolean = resultCode == "2000"

    val isPaymentReceiptFailed: Boolean get() = apiName == "postNPayFamilyPaymentReceipt"

    val isFdsBlock: Boolean get() = (resultCode == "FdsBlock" || gwCode == "32")

    val isDeletedNPayCreditCard: Boolean get() = (resultCode == "NotExistCard" || resultCode == "AppResultCardDeleted")

    /**
     * isPasswordDisabled and isPublicKeyExpired also require gwCode 10, so the same result code
     * with any other gateway code gives false.
     */
    val isPasswordDisabled: Boolean get() = (gwCode == "10" && resultCode == "PasswordDisableUser")

    val isPublicKeyExpired: Boolean get() = (gwCode == "10" && resultCode == "PublicKeyExpired")

    val isOverseasPaymentBlocked: Boolean get() = resultCode == "overseasOnSitePayBlocked"

    fun needOneDeviceAuth(): Boolean = gwCode == "37"

    /**
     * Matches SignatureEmptyException, which sets exactly this API name and result code.
     */
    val isSignatureEmpty: Boolean get() = apiName == "getAllNPayCreditCard" && resultCode == "AppResultCodeSignatureIsEmpty"

    /**
     * Gateway code 499 counts as a failure even when resultCode is not in the base list.
     */
    override val isPaymentFailed: Boolean get() = gwCode == "499" || super.isPaymentFailed

    override fun toString(): String {
        // The URLs, sessionKey, failExtra and isRightAwayPay are left out of this text.
        return "PayApiException : (apiName: $apiName, gwCode: $gwCode, gwMessage: $gwMessage, gwFailCode: $gwFailCode, resultCode: $resultCode, resultMessage: $resultMessage)"
    }
}
