/*
 * Pairs a base address with its merchant list and a brand usage alert.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class NearbyMerchantResult(
    val baseAddress: String,
    val merchants: List<NearbyMerchant>,
    val brandUsageAlert: String,
    val brandUsageAlertExposure: Boolean,
)
