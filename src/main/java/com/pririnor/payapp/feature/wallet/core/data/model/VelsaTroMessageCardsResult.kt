/*
 * Carries the message-cards list together with the Failure fields in one decoded result.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "message" fills resultMessage; failExtras decodes through a contextual serializer
 * that must be registered with the decoder.
 */
@Serializable
data class VelsaTroMessageCardsResult(
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    val data: List<VelsaTroMessageCardsModel> = emptyList(),
    @Contextual
    override val failExtras: FailExtras? = null,
) : Failure
