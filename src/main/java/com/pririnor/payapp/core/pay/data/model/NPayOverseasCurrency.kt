/*
 * Serializable currency entry; absent JSON fields default to an empty code and zero.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasCurrency(
    /**
     * 통화 코드
     */
    val currencyCode: String = "",
    /**
     * 통화 단위
     */
    val currencyMinorUnit: Int = 0
)
