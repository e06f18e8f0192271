/*
 * Holds one estimated exchange-rate response for kotlinx.serialization; every property has a
 * default, so keys missing from the input decode to an empty string or zero, and the JSON key
 * currencyInfo fills estimatedCurrencyData.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 예상 환율 정보 응답
 */
@Serializable
data class NPayEstimatedCurrencyResult(
    val noticeDate: String = "",
    val noticeTimes: Int = 0,
    @SerialName("currencyInfo")
    val estimatedCurrencyData: NPayEstimatedCurrencyData = NPayEstimatedCurrencyData(),
    val saleBaseRate: Double = 0.0,
    val ttSellingRate: Double = 0.0,
    val changeVal: Double = 0.0,
    val changeRate: Double = 0.0,
    val cashSellingRate: Double = 0.0,
    val cashBuyingRate: Double = 0.0,
    val sellingRate: Double = 0.0,
    val buyingRate: Double = 0.0,
    val usdConvertingRate: Double = 0.0,
    val ttSellingRateOneBasis: Double = 0.0
) {
    companion object {
        /**
         * One shared instance with every default value, which data-class equality treats as equal
         * to any result built with no arguments.
         */
        val EMPTY = NPayEstimatedCurrencyResult()
    }
}
