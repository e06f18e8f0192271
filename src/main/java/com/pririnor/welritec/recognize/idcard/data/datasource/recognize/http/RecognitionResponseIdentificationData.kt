/*
 * Holds the decoded identification section of a recognition response: a confidence flag, a
 * document type string, and one optional result object for each document kind.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isConfident and idtype must be present; a missing ic, dl, pp or ac key decodes to null
 * through its default.
 */
@Serializable
data class RecognitionResponseIdentificationData(
    val isConfident: Boolean,
    @SerialName("idtype")
    val idType: String,
    @SerialName("ic")
    val idCard: RecognitionResponseIdCard? = null,
    @SerialName("dl")
    val driverLicense: RecognitionResponseDriverLicense? = null,
    @SerialName("pp")
    val passport: RecognitionResponsePassport? = null,
    @SerialName("ac")
    val alienIdCard: RecognitionResponseAlienIdCard? = null
)
