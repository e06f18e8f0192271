/*
 * Holds the inner outcome of a point draw: its own code, message, failure code and data payload.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to empty strings or a default-constructed data
 * object instead of failing.
 */
@Serializable
data class NPayPointDrawResponseResult(
    @SerialName("failCode")
    val failCode: String = "",
    @SerialName("code")
    val code: String = "",
    @SerialName("message")
    val message: String = "",
    @SerialName("data")
    val data: NPayPointDrawResultData = NPayPointDrawResultData()
)
