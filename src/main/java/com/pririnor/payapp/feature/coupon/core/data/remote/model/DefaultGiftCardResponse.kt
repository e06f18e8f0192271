/*
 * Serializable ApiResponse envelope for a gift card call; tid defaults to empty and result to null
 * when omitted.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class DefaultGiftCardResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    val result: DefaultGiftCardResult? = null
) : ApiResponse
