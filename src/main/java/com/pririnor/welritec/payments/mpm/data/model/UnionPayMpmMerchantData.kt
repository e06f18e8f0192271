/*
 * Holds one UnionPay MPM payment's merchant name, raw amounts and a formatted display object for
 * each of its three amounts, as an immutable kotlinx.serialization value.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when keys are missing, and the no-argument
 * constructor gives empty strings and zero amounts.
 */
@Serializable
data class UnionPayMpmMerchantData(
    val paymentId: String = "",
    val merchantName: String = "",
    val amount: Double = 0.0,
    val discountAmount: Double = 0.0,
    val amountAfterDiscount: Double = 0.0,
    val krwAmount: Long = 0L,
    val currencyCode: String = "",  // 결제 통화 코드
    val mpmType: String = "",
    val amountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val discountAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val amountAfterDiscountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
)
