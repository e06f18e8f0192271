/*
 * Carries the point_benefit flag as text rather than a boolean, so a missing key yields "false".
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayPromotionPayment(
    @SerialName("point_benefit")
    val pointBenefit: String = "false" // true / false
)
