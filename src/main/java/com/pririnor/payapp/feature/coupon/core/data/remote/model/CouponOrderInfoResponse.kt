/*
 * Carries a coupon order reply's code and message, with an optional result.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

import api.ApiResponse

/**
 * A payload without a result key decodes with result set to null.
 */
@Serializable
public data class CouponOrderInfoResponse(
    override val code: String,
    override val message: String,
    public val result: CouponOrderInfoResult? = null,
) : ApiResponse
