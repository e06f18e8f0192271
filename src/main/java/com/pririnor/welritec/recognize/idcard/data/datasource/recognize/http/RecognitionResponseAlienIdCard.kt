/*
 * Holds three string values that kotlinx.serialization maps to keys of the same names.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

/**
 * Each property is required and non-null, with no default.
 */
@Serializable
data class RecognitionResponseAlienIdCard(
    val regNumber: String,
    val issueDate: String,
    val serialNum: String
)
