/*
 * ID card recognition result; no field has a default, so kotlinx.serialization fails to decode
 * input missing any of them.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionResponseIdCard(
    val name: String,
    val personalNumber: String,
    val issueDate: String
)
