/*
 * Wraps the token configuration response: failCode and message satisfy ResponseFailure, and data
 * carries the decoded payload.
 */
package com.pririnor.payapp.feature.noti.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.ResponseFailure

/**
 * data is nullable, so callers must check it before reading it.
 */
@Serializable
data class TokenConfigResultModel(
    @SerialName("failCode")
    override val failCode: String?,
    @SerialName("message")
    override val message: String?,
    @SerialName("data")
    val data: TokenConfigResultDataModel?,
) : ResponseFailure
