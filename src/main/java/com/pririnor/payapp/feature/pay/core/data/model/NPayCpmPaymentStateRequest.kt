/*
 * Serializable request that carries only a reserveId, which is required and has no default.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayCpmPaymentStateRequest(
    val reserveId: String,
)
