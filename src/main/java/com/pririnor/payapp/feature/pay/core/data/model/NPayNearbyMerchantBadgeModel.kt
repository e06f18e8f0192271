/*
 * Badge text and colors, kept as plain strings; all three keys are required when decoding.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayNearbyMerchantBadgeModel(
    val text: String,
    val textColor: String,
    val backgroundColor: String
)
