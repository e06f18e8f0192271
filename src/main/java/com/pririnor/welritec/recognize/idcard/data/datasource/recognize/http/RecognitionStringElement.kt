/*
 * Decodes recognized text together with an optional formatted form, which is null when absent.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
internal data class RecognitionStringElement(
    val text: String,
    val formatted: RecognitionFormattedStringElement? = null
)
