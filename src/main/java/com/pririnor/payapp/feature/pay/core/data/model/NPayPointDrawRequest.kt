/*
 * Serializable request pairing a payment id with a count; neither field has a default.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayPointDrawRequest(
    val paymentId: String,
    val count: Int,
)
