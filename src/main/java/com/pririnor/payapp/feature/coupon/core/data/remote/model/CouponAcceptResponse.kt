/*
 * Serializable response that fills ApiResponse's code and message and adds a Boolean result, which
 * may be null.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class CouponAcceptResponse(
    override val code: String,
    override val message: String,
    val result: Boolean?,
) : ApiResponse
