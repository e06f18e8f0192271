/*
 * Serializable participant entry holding a friend id, an amount and a host flag, all of which must
 * be present when decoding.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestParticipant(
    val friendId: String,
    val amount: Long,
    val isHost: Boolean,
)
