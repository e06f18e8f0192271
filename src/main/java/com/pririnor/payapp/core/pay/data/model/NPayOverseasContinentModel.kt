/*
 * Serializable continent entry whose JSON keys "code" and "name" map to these fields; missing keys
 * become empty strings.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasContinentModel(
    /**
     * 대륙 코드
     */
    @SerialName("code")
    val continentCode: String = "",

    /**
     * 대륙명
     */
    @SerialName("name")
    val continentName: String = ""
)
