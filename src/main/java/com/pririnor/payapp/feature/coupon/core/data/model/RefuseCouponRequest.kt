package com.pririnor.payapp.feature.coupon.core.data.model

import kotlinx.serialization.Serializable

/** Body of the coupon refuse call; it carries no fields. */
@Serializable
class RefuseCouponRequest
