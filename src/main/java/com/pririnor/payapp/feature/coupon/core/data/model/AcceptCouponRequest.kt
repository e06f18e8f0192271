package com.pririnor.payapp.feature.coupon.core.data.model

import kotlinx.serialization.Serializable

/** Body of the coupon accept call: the FDS check's uuid. */
@Serializable
data class AcceptCouponRequest(
    val fdsUuid: String,
)
