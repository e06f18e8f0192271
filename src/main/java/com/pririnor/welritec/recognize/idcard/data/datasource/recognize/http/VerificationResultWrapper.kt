/*
 * Serializable envelope around an optional VerificationResult with optional failure code, message
 * and string extras; every field defaults to null, so missing keys still decode.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class VerificationResultWrapper(
    val failCode: String? = null,
    val message: String? = null,
    val response: VerificationResult? = null,
    val failExtras: Map<String, String>? = null,
)
