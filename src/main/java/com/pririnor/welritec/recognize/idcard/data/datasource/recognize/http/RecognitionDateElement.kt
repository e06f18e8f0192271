/*
 * Pairs a recognized date's raw text with an optional year, month and day split that defaults to
 * null when the JSON leaves it out.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionDateElement(
    val text: String,
    val formatted: RecognitionFormattedDateElement? = null,
)
