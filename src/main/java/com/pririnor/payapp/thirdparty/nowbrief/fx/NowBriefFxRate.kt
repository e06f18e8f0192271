/*
 * Holds one currency's FX rate; only the code and base sale rate are required.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

data class NowBriefFxRate(
    val currencyCode: String,
    val currencyKoreanName: String?,
    val noticeDate: String?,
    val saleBaseRate: Double,
    val changeVal: Double?,
    val changeRate: Double?,
)
