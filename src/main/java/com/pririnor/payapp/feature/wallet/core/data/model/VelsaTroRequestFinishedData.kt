/*
 * Holds a serializable payload where each property has a default, so absent fields decode without
 * failing.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

/**
 * An absent remitRequestKey decodes as -1L.
 */
@Serializable
data class VelsaTroRequestFinishedData(
    val remitRequestKey: Long = -1L,
    val shareLink: String = "",
    val messageCard: VelsaTroRequestFinishedResponseMessageCard = VelsaTroRequestFinishedResponseMessageCard(),
    val participants: List<VelsaTroRequestFinishedResponseParticipant> = emptyList(),
)
