/*
 * Payload of a coupon accept reply, carrying a single success flag.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * result has no default, so decoding fails when the key is absent.
 */
@Serializable
data class CouponAcceptResultData(val result: Boolean)
