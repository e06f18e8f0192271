/*
 * Wraps a password-check reply for ResponseParser: code and message must be present, result falls
 * back to an empty model, and success accepts two codes.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class CheckPasswordV2Response(
    override val code: String,
    override val message: String,
    val result: CheckPasswordV2Model = CheckPasswordV2Model(),
) : ResponseParser {

    // Both "00" and "10" count as a successful check.
    override val success: Boolean
        get() = code == "00" || code == "10"

    override fun toModel(): JalsaNoResultModel = super.toModel()
}
