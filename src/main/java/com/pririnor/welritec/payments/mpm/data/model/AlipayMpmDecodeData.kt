/*
 * Carries decoded payment details as a kotlinx.serialization data class, pairing raw values such
 * as amount, discount and counter amount with their matching display-info objects.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class AlipayMpmDecodeData(
    @SerialName("reserveId")
    val reserveId: String = "",
    @SerialName("merchantName")
    val merchantName: String = "",
    @SerialName("currency")
    val currency: String = "",
    @SerialName("amount")
    val amount: Double = 0.0,
    @SerialName("countryCode")
    val countryCode: String = "",
    @SerialName("expectedCounterAmount")
    val expectedCounterAmount: Long? = null,
    @SerialName("discount")
    val discount: AlipayMpmDecodeDiscountInfo = AlipayMpmDecodeDiscountInfo(),
    @SerialName("baseCurrencyDiscount")
    val baseCurrencyDiscount: AlipayMpmDecodeDiscountInfo = AlipayMpmDecodeDiscountInfo(),
    @SerialName("postCodeMatchActionType")
    val postCodeMatchActionType: String = "",
    @SerialName("supported")
    val supported: Boolean = false,
    @SerialName("amountDisplayInfo")
    val amountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    @SerialName("expectedCounterAmountDisplayInfo")
    val expectedCounterAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    @SerialName("discountDisplayInfo")
    val discountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    @SerialName("baseCurrencyDiscountDisplayInfo")
    val baseCurrencyDiscountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo()
)
