/*
 * Models a serializable recognition result whose required idType accompanies optional sections for
 * each document type.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

/**
 * Sections missing from the decoded input default to null rather than failing deserialization.
 */
@Serializable
data class RecognitionData(
    val idType: String,
    val idCard: RecognitionResponseIdCard? = null,
    val driverLicense: RecognitionResponseDriverLicense? = null,
    val passport: RecognitionResponsePassport? = null,
    val alienIdCard: RecognitionResponseAlienIdCard? = null
)
