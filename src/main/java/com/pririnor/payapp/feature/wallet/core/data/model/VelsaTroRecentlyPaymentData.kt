/*
 * Describes one recent payment, pairing raw amount and time values with display-ready title, icon
 * and amount text.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class VelsaTroRecentlyPaymentData(
    @SerialName("id") val id: String,
    val title: String,
    @SerialName("amt") val amt: Long,
    @SerialName("transAt") val transAt: String,
    @SerialName("odr") val odr: Int,
    @SerialName("transInMillis") val transInMillis: Long,
    val displayTitle: String,
    val displayIconUrl: String,
    val displayAmount: String
)
