/*
 * Wraps a GiftCardCountDto in an ApiResponse envelope. The JSON may leave out tid and result,
 * which then default to empty and null.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
class GiftCardCountResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    val result: GiftCardCountDto? = null
) : ApiResponse
