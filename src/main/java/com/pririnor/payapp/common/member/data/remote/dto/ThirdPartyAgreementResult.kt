/*
 * Holds failure details nested in that reply's result, exposed through ErrorPayload.
 */
package com.pririnor.payapp.common.member.data.remote.dto

import app.error.ErrorPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON "failCode" fills ErrorPayload's code; all fields default to null, so even an empty object
 * decodes.
 */
@Serializable
internal data class ThirdPartyAgreementResult(
    @SerialName("failCode")
    override val code: String? = null,
    @SerialName("message")
    override val message: String? = null,
    @SerialName("failExtras")
    val failExtras: ThirdPartyAgreementExtras? = null,
) : ErrorPayload
