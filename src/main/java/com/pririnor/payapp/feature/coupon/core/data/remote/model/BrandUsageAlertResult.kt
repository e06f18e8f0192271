/*
 * Serializable alert payload that pairs a comment string with an exposure flag.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class BrandUsageAlertResult(
    val comment: String,
    val exposure: Boolean,
)
