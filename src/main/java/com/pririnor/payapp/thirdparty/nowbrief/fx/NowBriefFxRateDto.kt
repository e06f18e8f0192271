/*
 * Holds one exchange-rate record decoded by kotlinx.serialization, with every value optional.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so JSON lacking a key still decodes and callers must null-check
 * every value.
 */
@Serializable
data class NowBriefFxRateDto(
    val noticeDate: String? = null,
    val noticeTimes: Int? = null,
    val currencyInfo: NowBriefFxCurrencyInfo? = null,
    val saleBaseRate: Double? = null,
    val changeVal: Double? = null,
    val changeRate: Double? = null,
    val cashSellingRate: Double? = null,
    val cashBuyingRate: Double? = null,
    val ttSellingRate: Double? = null,
    val ttBuyingRate: Double? = null,
    val usdConvertingRate: Double? = null,
    val endUrl: String? = null,
    val ttSellingRateOneBasis: Double? = null
)
