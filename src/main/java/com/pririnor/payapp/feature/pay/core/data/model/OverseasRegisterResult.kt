/*
 * Holds a decoded overseas registration response; missing JSON keys fall back to empty strings or
 * false, and the key "agree" fills agreed.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverseasRegisterResult(
    @SerialName("code") val code: String = "",
    @SerialName("message") val message: String = "",
    @SerialName("failCode") val failCode: String = "",
    @SerialName("agree") val agreed: Boolean = false
)
