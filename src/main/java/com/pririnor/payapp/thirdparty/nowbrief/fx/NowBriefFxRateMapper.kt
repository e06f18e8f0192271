/*
 * Converts one transfer object into a rate. A missing currency code becomes empty text, and a
 * missing sale base rate becomes 0.0.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

fun NowBriefFxRateDto.toRate(): NowBriefFxRate {
    return NowBriefFxRate(
        currencyCode = currencyInfo?.currencyCode.orEmpty(),
        currencyKoreanName = currencyInfo?.currencyKoreanName,
        noticeDate = noticeDate,
        saleBaseRate = saleBaseRate ?: 0.0,
        changeVal = changeVal,
        changeRate = changeRate,
    )
}
