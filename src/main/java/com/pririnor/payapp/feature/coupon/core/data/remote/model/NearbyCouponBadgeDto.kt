/*
 * Serializable badge DTO holding text and color strings; a field missing from the input becomes an
 * empty string.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class NearbyCouponBadgeDto(
    val text: String = "",
    val textColor: String = "",
    val backgroundColor: String = "",
)
