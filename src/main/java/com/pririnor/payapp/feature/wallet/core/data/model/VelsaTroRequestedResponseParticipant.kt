/*
 * Serializable participant entry; every field has a default, so keys missing from the input decode
 * to empty strings, zero or false.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroRequestedResponseParticipant(
    val displayName: String = "",

    val amount: Long = 0L,

    val profileImageUrl: String = "",
    val phoneNo: String = "",
    val isHost: Boolean = false,
)
