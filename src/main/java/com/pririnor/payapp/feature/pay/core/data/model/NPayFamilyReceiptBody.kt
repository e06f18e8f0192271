/*
 * Carries the receipt of one payment as a kotlinx-serializable value, grouping identifiers, pay
 * date, amounts and point balances with nested exchange, auto-charge, draw, benefit, display and
 * promotion details.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes a body with missing keys and a
 * no-argument instance can be built; absent amounts read as 0 and absent strings as empty, never
 * null.
 */
@Serializable
data class NPayFamilyReceiptBody(
    val paymentId: String = "",
    val merchantPayKey: String = "",
    val merchantUserKey: String = "",
    val subMerchantName: String = "",
    val partnerMerchantGroupId: String = "",
    val payDate: String = "",
    val totalPayAmount: Long = 0,
    val totalNaverPointPayAmount: Long = 0,
    val accumulatedPointPayAmount: Long = 0,
    val chargedPointPayAmount: Long = 0,
    val restPointAmount: Long = 0,
    val exchange: NPayFamilyExchangeResult = NPayFamilyExchangeResult(),
    val autoCharge: NPayFamilyReceiptAutoCharge = NPayFamilyReceiptAutoCharge(),
    val offlineCampaign: Boolean = false,
    val draw: NPayFamilyDraw = NPayFamilyDraw(),
    val benefits: List<NPayFamilyBenefit> = emptyList(),
    val paymentAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val promotionSaving: PromotionSaving = PromotionSaving.EMPTY,
)
