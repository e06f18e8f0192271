/*
 * Serializable result body carrying coupon DTOs, or a failure code and message.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import result.ErrorMessage

@Serializable
data class PlaceCouponListResult(
    val failCode: String?,
    override val message: String?,
    val data: List<PlaceCouponDto>?
) : ErrorMessage {
    /**
     * Exposes failCode as the ErrorMessage detail, which the response's isSuccess requires to be
     * null.
     */
    override val detail: String? get() = failCode
}
