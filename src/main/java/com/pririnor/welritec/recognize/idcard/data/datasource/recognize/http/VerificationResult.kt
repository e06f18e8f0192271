/*
 * Carries one verification outcome, decoded by kotlinx.serialization from JSON keys that match
 * each field name.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so decoding fails when any key is absent or null.
 */
@Serializable
data class VerificationResult(
    @SerialName("requestId")
    val requestId: String,
    @SerialName("timestamp")
    val timestamp: Long,
    @SerialName("uid")
    val uid: String,
    @SerialName("result")
    val result: String,
    @SerialName("message")
    val message: String
)
