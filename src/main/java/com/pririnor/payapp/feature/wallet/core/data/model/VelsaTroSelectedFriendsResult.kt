/*
 * Result body pairing selected-friends data with Failure fields, where absent keys decode to the
 * declared defaults.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * resultMessage reads and writes the JSON key message, and failExtras is contextual, so the Json
 * instance must register a serializer for FailExtras.
 */
@Serializable
data class VelsaTroSelectedFriendsResult(
    @SerialName("message") override val resultMessage: String = "",
    override val failCode: String = "",
    val data: VelsaTroSelectedFriendsData = VelsaTroSelectedFriendsData(),
    @Contextual override val failExtras: FailExtras? = null,
) : Failure
