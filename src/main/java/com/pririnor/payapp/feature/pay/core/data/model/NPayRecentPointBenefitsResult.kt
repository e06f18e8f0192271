/*
 * Carries recent point, stamp and received benefit counts from the response.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as zero.
 */
@Serializable
data class NPayRecentPointBenefitsResult(
    val drawablePointAmount: Int = 0,
    val drawableStampAmount: Int = 0,
    val receivedBenefits: Int = 0,
)
