/*
 * Wraps a member status result together with the code and message that it overrides from
 * ResponseParser.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.ResponseParser

/**
 * A missing result key decodes to an all-empty model, while code and message have no default and
 * must be present.
 */
@Serializable
data class PayMemberStatusResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    val result: PayMemberStatusModel = PayMemberStatusModel()
) : ResponseParser
