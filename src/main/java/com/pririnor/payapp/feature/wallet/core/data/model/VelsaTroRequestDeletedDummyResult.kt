/*
 * Holds a serializable result with only a message, a fail code and optional extras; the defaults
 * let JSON without those fields still decode.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.FailExtras
import failure.Failure
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroRequestDeletedDummyResult(
    @SerialName("message")
    override val resultMessage: String = "",
    @SerialName("failCode")
    override val failCode: String = "",
    @Contextual
    override val failExtras: FailExtras? = null,
) : Failure
