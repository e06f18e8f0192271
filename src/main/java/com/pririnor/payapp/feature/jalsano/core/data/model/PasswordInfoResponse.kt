/*
 * Decodes a code and message envelope that implements ResponseParser around a PasswordInfoModel
 * result; a missing code or message becomes an empty string.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.ResponseParser

@Serializable
data class PasswordInfoResponse(
    @SerialName("code") override val code: String = "",
    @SerialName("message") override val message: String = "",
    @SerialName("result") val result: PasswordInfoModel = PasswordInfoModel(true),
) : ResponseParser
