/*
 * Decoded result for one image of a recognition response: name, inference result and message must
 * be present, while the identification and detail fields may be absent.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The identification property is read from the JSON key idCard.
 */
@Serializable
internal data class RecognitionResponseImage(
    val name: String,
    val inferResult: String,
    val message: String,
    @SerialName("idCard")
    val identification: RecognitionResponseIdentification? = null,
    val inferDetailType: String? = null,
    val inferDetailResource: String? = null
)
