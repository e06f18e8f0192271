/*
 * Payload of a refusal response; result has no default, so input lacking it fails decoding.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponRefuseResultData(
    val result: Boolean
)
