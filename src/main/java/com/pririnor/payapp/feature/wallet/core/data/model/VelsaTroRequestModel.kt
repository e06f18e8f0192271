/*
 * Serializable payload that pairs a total amount in Long with a participant list and account
 * details.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class VelsaTroRequestModel(
    val templateId: String,
    val userMessage: String,
    val bankCode: String,
    val accountNo: String,
    val totalAmount: Long,
    val sessionKey: String,
    val participants: List<RequestParticipant>,
)
