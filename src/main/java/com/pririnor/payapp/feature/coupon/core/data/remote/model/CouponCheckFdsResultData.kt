/*
 * Holds the authLevel and fdsUuid strings returned by a coupon FDS check; both default to null
 * when absent.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponCheckFdsResultData(
    val authLevel: String? = null,
    val fdsUuid: String? = null,
)
