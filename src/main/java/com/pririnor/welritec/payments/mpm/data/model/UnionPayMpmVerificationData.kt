/*
 * Holds one payment verification's raw amounts, a whole-won amount, currency code and merchant
 * name, plus a formatted display value for each of the three decimal amounts.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when fields are missing: they become empty
 * strings, zeros or default display info. The three amounts are stored independently and are never
 * cross-checked.
 */
@Serializable
data class UnionPayMpmVerificationData(
    val paymentId: String = "",
    val amount: Double = 0.0,
    val discountAmount: Double = 0.0,
    val amountAfterDiscount: Double = 0.0,
    val krwAmount: Long = 0L,
    val currencyCode: String = "",
    val merchantName: String = "",
    val amountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val discountAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val amountAfterDiscountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
)
