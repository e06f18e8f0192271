/*
 * Holds five string values that kotlinx.serialization maps to keys of the same names.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

/**
 * No property has a default or a nullable type, so a missing or null key makes decoding throw.
 */
@Serializable
data class RecognitionResponseDriverLicense(
    val name: String,
    val personalNumber: String,
    val regNumber: String,
    val issueDate: String,
    val code: String
)
