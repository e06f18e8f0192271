/*
 * Carries one payment's details as a serializable value, keeping raw amounts, identifiers and
 * merchant data alongside preformatted versions of three amounts.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when fields are missing: absent strings
 * become empty, numbers become zero, and display info becomes a default-constructed object.
 */
@Serializable
data class UnionPayMpmPaymentData(
    val paymentId: String = "",
    val externalPaymentId: String = "",
    val amount: Double = 0.0,
    val discountAmount: Double = 0.0,
    val amountAfterDiscount: Double = 0.0,
    val krwAmount: Long = 0L,
    val currencyCode: String = "",
    val merchantName: String = "",
    val approvalDateTime: String="",
    val upiVoucherNumber: String = "",
    // display info
    val amountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val discountAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val amountAfterDiscountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo()
)
