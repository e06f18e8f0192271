/*
 * Splits a recognized date into year, month and day, each kept as text.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionFormattedDateElement(
    val year: String,
    val month: String,
    val day: String,
)
