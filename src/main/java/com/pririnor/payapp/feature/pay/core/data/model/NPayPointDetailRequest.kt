/*
 * Serializable request data whose only field is a country string for a point detail call.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayPointDetailRequest(
    val country: String,
)
