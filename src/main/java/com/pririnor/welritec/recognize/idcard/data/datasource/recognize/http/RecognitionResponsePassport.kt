/*
 * Passport recognition result with five required string fields; the birth, issue and expiry dates
 * are kept as unparsed strings.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionResponsePassport(
    val fullNameKor: String,
    val regNumber: String,
    val birthDate: String,
    val issueDate: String,
    val expireDate: String,
)
