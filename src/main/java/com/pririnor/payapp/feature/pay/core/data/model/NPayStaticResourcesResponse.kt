package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * Decoding needs code and message; an absent result becomes empty.
 */
@Serializable
data class NPayStaticResourcesResponse(
    override val code: String,
    override val message: String,
    val result: Map<String, String> = emptyMap(),
) : AdError
