/*
 * Agreement result in which every field has a default, so a partial or empty JSON object still
 * decodes.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing memberNo decodes as -1 and missing strings as empty, so callers test against these
 * values rather than null.
 */
@Serializable
data class NPayExQrAgreementResult(
    @SerialName("memberNo")
    val memberNo: Long = -1L,
    @SerialName("failCode")
    val failCode: String = "",
    // Sent and received under the key "message"
    @SerialName("message")
    val failMessage: String = "",
    @SerialName("registered")
    val registered: Boolean = false,
    @SerialName("registeredAt")
    val registeredAt: String = "",
)
