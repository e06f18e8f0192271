/*
 * Bundles the reserve identifiers, point amount and detail, QR and barcode data, expiry, links,
 * help text and phone check result for presenting one family payment.
 */
package app.payment.model

import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

/**
 * Generated equals, hashCode and copy cover all fourteen constructor properties.
 */
data class NPayFamilyPaymentInfo(
    val reserveId: String,
    val merchantReserveId: String,
    val socket: NPayFamilySocket,
    val naverPayPointAmount: Long,
    val nPayPointDetail: PaymentsPointDetail,
    val qrCode: String,
    val barCodeNumber: String,
    val barCodeFormat: String,
    val displayFormat: String,
    val expireTimeMs: Long,
    val accountRegisterUrl: String,
    val parentAgreementUrl: String,
    val helpMessage: String,
    val phoneNumberCheckResult: PhoneNumberCheckResult,
)
