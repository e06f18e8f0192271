/*
 * A kotlinx-serializable value that carries an Alipay MPM identify response, pairing each raw
 * amount with a preformatted display form.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills a field missing from the input with
 * an empty string, zero, false or an empty nested object instead of failing. expectedCounterAmount
 * is the only nullable field, so only its absence shows as null; elsewhere a missing value looks
 * the same as a sent default. Each of amount, expectedCounterAmount, discount and
 * baseCurrencyDiscount has a matching DisplayInfo field.
 */
@Serializable
data class AlipayMpmIdentifyData(
    val reserveId:                 String                         = "",
    val merchantName:              String                         = "",
    val currency:                  String                         = "",
    val amount:                    Double                         = 0.0,
    val countryCode:               String                         = "",
    val expectedCounterAmount:     Long?                          = null,
    val discount:                  AlipayMpmIdentifyDiscountInfo  = AlipayMpmIdentifyDiscountInfo(),
    val baseCurrencyDiscount:      AlipayMpmIdentifyDiscountInfo  = AlipayMpmIdentifyDiscountInfo(),
    val amountDisplayInfo:         WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val expectedCounterAmountDisplayInfo:
        WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val discountDisplayInfo:
        WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val baseCurrencyDiscountDisplayInfo:
        WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val postCodeMatchActionType:   String                         = "",
    val supported:                 Boolean                        = false,
    val userAgent:                 String                         = "",
    val redirectUrl:               String                         = "",
    val acDecodeConfig:            String                         = ""
)
