/*
 * Holds a payment receipt read with kotlinx.serialization: payment and merchant keys, pay date,
 * amounts, nested exchange, auto-charge, draw, benefit and promotion data, and pre-formatted
 * currency display info.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing any key still decodes: strings as empty,
 * amounts as 0, flags as false, lists as empty, nested objects from their no-argument
 * constructors. The JSON key payDateTimeStamp is read into payDateTimeStampInSecond.
 */
@Serializable
data class MpmPaymentReceiptBody(
    val paymentId: String = "",
    val merchantPayKey: String = "",
    val merchantUserKey: String = "",
    val subMerchantName: String = "",
    val partnerMerchantGroupId: String = "",
    val payDate: String = "",
    @SerialName("payDateTimeStamp")
    val payDateTimeStampInSecond: Long = 0L,
    val totalPayAmount: Long = 0L,
    val totalNaverPointPayAmount: Long = 0L,
    val accumulatedPointPayAmount: Long = 0L,
    val chargedPointPayAmount: Long = 0L,
    val restPointAmount: Long = 0L,
    val exchange: MpmExchangeResult = MpmExchangeResult(),
    val paymentAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val autoCharge: MpmReceiptAutoCharge = MpmReceiptAutoCharge(),
    val offlineCampaign: Boolean = false,
    val draw: MpmDraw = MpmDraw(),
    val benefits: List<MpmBenefit> = emptyList(),
    val promotionSaving: MpmPromotionSavingInfo = MpmPromotionSavingInfo(),
    val promotionSavingDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val orderAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo()
)
