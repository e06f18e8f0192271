/*
 * Serializable response envelope whose success check also inspects the nested result.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class PlaceCouponListResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    val result: PlaceCouponListResult
) : ApiResponse {
    /**
     * A non-null failCode in the result fails the call even when code is "00".
     */
    override fun isSuccess(): Boolean = code == "00" && result.detail == null
}
