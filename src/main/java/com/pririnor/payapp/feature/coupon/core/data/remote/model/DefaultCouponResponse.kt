/*
 * Decodes a server reply holding code, message and tid, exposed through the ApiResponse interface.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiResponse

/**
 * An absent tid key takes its default, while missing code or message fails decoding.
 */
@Serializable
data class DefaultCouponResponse(
    override val code: String,
    override val message: String,
    @SerialName(value = "tid") override val tid: String = "",
) : ApiResponse
