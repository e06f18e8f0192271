/*
 * Envelope around a recognition reply with failure code, message and extras; each field defaults
 * to null, so any absent key still decodes.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionResultWrapper(
    val failCode: String? = null,
    val message: String? = null,
    val response: RecognitionResult? = null,
    val failExtras: Map<String, String>? = null,
)
