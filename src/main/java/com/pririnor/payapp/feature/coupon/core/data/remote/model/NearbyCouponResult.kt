/*
 * Serializable result payload with an optional failCode and message, and data that defaults to an
 * empty NearbyCouponDataDto when absent.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class NearbyCouponResult(
    val failCode: String? = null,
    val message: String? = null,
    val data: NearbyCouponDataDto = NearbyCouponDataDto()
)
