/*
 * Wraps a single string in a serializable object under the key value.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionFormattedStringElement(
    val value: String,
)
