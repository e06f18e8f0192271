/*
 * Kotlinx-serializable record of one recognition reply; every field lacks a default, so each is
 * required when decoding.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionResult(
    val requestId: String,
    val timestamp: Long,
    val uid: String,
    val encryptedData: String,
)
