package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

/**
 * Velsatro request participant information
 */
@Serializable
data class VelsaTroRequestFinishedResponseParticipant(
    val displayName: String = "",
    val profileImageUrl: String = "",
    val amount: Long = 0L,
    val talkTalkLink: String = "",
    val notifiedChannels: List<String> = listOf(),
    val isHost: Boolean = false,
    val notificationDescription: String = ""
)
