/*
 * Holds a currency's code, Korean and English names, basis and provider name.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any field is absent.
 */
@Serializable
data class NowBriefFxCurrencyInfo(
    val currencyCode: String? = null,
    val nationKoreanName: String? = null,
    val nationEnglishName: String? = null,
    val currencyKoreanName: String? = null,
    val currencyEnglishName: String? = null,
    val currencyBasis: Int? = null,
    val providerKoreanName: String? = null,
)
