/*
 * Serializable model of one on-site coupon: its numbers, status, discount settings, validity
 * window and optional properties.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key, nullable ones included, must
 * be present when decoding.
 */
@Serializable
data class OnSiteCouponDto(
    val couponNo: String,
    val pubtNo: String,
    val couponStatus: String,
    val discountMethodClass: String,
    val discountValue: Float,
    val discountAmount: Long?,
    val discountBasisAmount: Long?,
    val validityPeriodStartDateTime: Long?,
    val validityPeriodEndDateTime: Long?,
    val lastStatusChangeDateTime: Long?,
    val properties: OnSiteCouponPropertiesDto?,
)
