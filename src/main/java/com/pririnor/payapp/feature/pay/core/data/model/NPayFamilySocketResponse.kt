package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import selbelor.AdError

/**
 * Decoding fails without code or message; a missing result becomes a default-constructed
 * NPayFamilySocketResult.
 */
@Serializable
data class NPayFamilySocketResponse (
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    val result: NPayFamilySocketResult = NPayFamilySocketResult()
) : AdError
