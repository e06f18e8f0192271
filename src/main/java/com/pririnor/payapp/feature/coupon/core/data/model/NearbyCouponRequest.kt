package com.pririnor.payapp.feature.coupon.core.data.model

import kotlinx.serialization.Serializable

/** Body of the nearby popular coupons call: the position (either may be null) and the country. */
@Serializable
data class NearbyCouponRequest(
    val longitude: String?,
    val latitude: String?,
    val country: String,
)
