/*
 * Decoded result of a coupon FDS check, read from JSON through kotlinx.serialization.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be missing; failCode and message fill errorCode and
 * errorMessage.
 */
@Serializable
data class CouponCheckFdsResult(
    @SerialName("failCode") val errorCode: String? = null,
    @SerialName("message") val errorMessage: String? = null,
    val authLevel: String? = null,
    val fdsUuid: String? = null
)
